// Stand-in for the app's backend server (not the real one): a small HTTP server on 127.0.0.1 that
// does the server's work on in-memory state (BackendState, seeded from backend/seed.json).
//
// Every reply is the envelope {"data": <payload>, "error": null | {...}}.
// Paths, relative to baseUrl; all but the first two need the `access_token` header (raw token), else 401:
//   POST   auth/login    LoginRequestModel {"username","password"} -> {"idToken","roles":[{"code","info"}]};
//                        unknown user -> 202 with error.code 51000, wrong password -> 202 with 51100
//   POST   auth/token    TokenRequestModel {"idToken","role"} -> {"accessToken","imeiControl":false}
//   GET    auth/token    switch role: a new access token for the session user's next role -> {"accessToken","imeiControl"}
//   POST   auth/logout   ends the session (the token stops working) -> {"accessToken":null,"imeiControl":false}
//   GET    init          -> {"timezone","picURL","language","dailyWorkingHours","configVariables":{...}}
//   PUT    device-info   DeviceInfoRequestModel -> {"id","personId","role","deviceId","deviceToken","deviceType"}
//   GET    home          -> {"dashboard","agenda","leaveRequests","documentsRequests"}
//   GET    leaves/types  -> [{"code","name","conditions":{"noteMaxCharacterLimit","allowedDaysInPast","attachment":{"type","minDay","isRequired"}}}]
//   POST   leaves        LeaveCreationRequestModel -> leave detail (status 100 PENDING); refused (400) when the end is
//                        before the start, the type is unknown, the note is over the type's limit, the start is further
//                        in the past than the type allows, or the type's required attachment is missing or not uploaded;
//                        an all-day leave ("allDay": true) is stored from 00:00 of its start date to 23:59 of its end date
//   GET    leaves/{id}   -> leave detail of one of the user's leaves (404 otherwise)
//   PUT    leaves/{id}   LeaveCreationRequestModel -> leave detail (all-day as above); only while pending (100, or 400 pending for documents)
//   DELETE leaves/{id}   cancels a leave that has not ended and was not rejected -> data null
//   POST   attachments   AttachmentRequestModel {"key","contentType"} -> {"url","fileName":"<timestamp>_<key>","timestamp"}
//   PUT    uploads/{id}  (the url above, no access_token needed) the file's bytes -> data null; a leave's attachment
//                        {"fileKey":key,"type":100,"timestamp"} then refers to it
//   PUT    user-preferences  ChangeLanguageRequestModel {"language"} -> {"language"} (init answers it from then on)
//   GET    notifications?offset&limit  the user's notifications, newest first -> {"count": all of them, "notifications":
//                        [{"id","title","message","notificationType","read","target":{"personId","type"},"taskId","createdAt"}]};
//                        each item is answered as it was, then marked read (the list is what the user has seen)
//   GET    notifications/unread  -> {"count": the user's unread notifications}
//   GET    profile       -> {"name","type" (the session's role code),"picURL","franchise","languages":[{"value","text"}]}
//   GET    photos/<personId>.png  the profile photo, a small PNG (no token needed, as an image loader sends none)
//   GET    profile/warehouses  the user's warehouses -> [{"city","country","id","name","region","availableSlotCount"}] (free future slots)
//   POST   slots/filter  {"warehouseId"} -> {"warehouseId","dateOptions":[{"date","timeOptions":[{"startDatetime","endDatetime","status"}]}]}
//                        (future slots by UTC date; status 100 free, 200 the user's own shift, 300 another's)
//   POST   slots/book    {"warehouseId","startDatetime","endDatetime"} -> {"success":true}: the slot becomes a shift of the user;
//                        a slot someone holds -> 202 with error.code 52000
//   POST   slots/unbook  same body -> {"success":true}: the user's shift at the slot is removed; else 202 with error.code 52100
//   POST   timesheet/history  {"minDate","maxDate"} -> {"timesheets":[...]}: one day per past shift starting in the range, with its
//                        schedule, clockings (clock times, approval status) and breaks (100 paid, 200 unpaid), in minutes
//   GET    profile/availability  the week's shift preferences -> {"monday".."sunday": {"isActive","isFlexible","startTime","endTime","duration"}}
//                        (times as today's UTC date-time, duration in minutes)
//   POST   profile/availability  SaveAvailabilityRequestModel (same shape) replaces the week -> the stored week; a changed day
//                        is in force from today
//   POST   events/filter CalendarEventRequestModel {"startDatetime","endDatetime"} -> {"shifts","breaks","leaves","availabilities"}
//                        that fall in the range; each available weekday is one weekly availability (type 1000 fixed, 2000 flexible)
// The login `lang` argument is not read (Accept-Language, or any header/query, is accepted and ignored).
// Tests: `val server = BackendServer.start()` (port 0 = any free port), `server.baseUrl`, `server.requests`, `server.stop()`.
// Standalone: `fun main` below, port from the first argument (default 8080).
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Clock
import java.time.Duration
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.time.temporal.IsoFields
import java.util.Collections
import javax.imageio.ImageIO

class BackendServer private constructor(private val http: HttpServer, val state: BackendState) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Every request so far, oldest first: "METHOD path" and its access_token header (null without one). */
    val requests: MutableList<Pair<String, String?>> = Collections.synchronizedList(mutableListOf())

    fun stop() = http.stop(0)

    /** Sets one of a user's configVariables (a feature flag, isUpdateAvailable, the minimum app version...). */
    fun setFeatureFlag(username: String, key: String, value: Any?) {
        synchronized(state) { user(username).config[key] = value }
    }

    /** Makes init tell the user's app that it must update (minimum version above any real one). */
    fun forceUpdate(username: String) = setFeatureFlag(username, MIN_VERSION, "999.0.0")

    private fun user(username: String) = state.users[username] ?: error("no user $username in the seed")

    /** The outcome of one request: an HTTP status with a payload or an error. */
    private class Reply(val status: Int, val data: Any? = null, val error: Map<String, Any?>? = null)

    private fun handle(exchange: HttpExchange) {
        requests.add("${exchange.requestMethod} ${exchange.requestURI.path.trim('/')}" to exchange.requestHeaders.getFirst("access_token"))
        if (exchange.requestURI.path.startsWith("/photos/")) return photo(exchange)
        val reply = try {
            synchronized(state) { route(exchange) }
        } catch (e: Exception) {
            // An unreadable body or date is the caller's fault; anything else is this server's.
            if (e is JsonParseException || e is DateTimeParseException) failure(400, "Bad Request", e.toString())
            else failure(500, "Internal Server Error", e.toString())
        }
        val body = gson.toJson(mapOf("data" to reply.data, "error" to reply.error)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        val body by lazy { exchange.requestBody.reader().readText().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject } }
        when ("$method $path") {
            "POST auth/login" -> return login(body)
            "POST auth/token" -> return token(body)
        }
        if (method == "PUT" && path.startsWith(UPLOADS)) return storeUpload(path.removePrefix(UPLOADS), exchange)
        val token = exchange.requestHeaders.getFirst("access_token")
        val session = token?.let { state.sessions[it] } ?: return failure(401, "Unauthorized", "missing or unknown access_token")
        val user = user(session.username)
        return when ("$method $path") {
            "GET auth/token" -> switchRole(session)
            "POST auth/logout" -> {
                state.sessions.remove(token)
                ok(mapOf("accessToken" to null, "imeiControl" to false))
            }
            "GET init" -> ok(with(user.seed) {
                mapOf("timezone" to timezone, "picURL" to picURL, "language" to user.language,
                    "dailyWorkingHours" to dailyWorkingHours, "configVariables" to user.config)
            })
            "PUT device-info" -> deviceInfo(session, user, body)
            "GET home" -> home(session)
            "GET leaves/types" -> ok(state.leaveTypes)
            "POST leaves" -> createLeave(user, body)
            "GET profile/warehouses" -> warehouses(user)
            "POST slots/filter" -> filterSlots(session, body)
            "POST slots/book" -> bookSlot(session, body)
            "POST slots/unbook" -> unbookSlot(session, body)
            "POST timesheet/history" -> timesheetHistory(session, body)
            "POST attachments" -> createUpload(user, body)
            "PUT user-preferences" -> {
                user.language = body.str("language") ?: return failure(400, "Bad Request", "language is required")
                ok(mapOf("language" to user.language))
            }
            "GET notifications" -> notifications(session, user, exchange.requestURI.query)
            "GET notifications/unread" -> ok(mapOf("count" to state.notifications.count { it.username == session.username && !it.read }))
            "GET profile" -> profile(session, user)
            "GET profile/availability" -> ok(weekOf(session.username))
            "POST profile/availability" -> saveWeek(session.username, body)
            "POST events/filter" -> events(user, body)
            else -> leaveById(method, path, user, body) ?: failure(404, "Not Found", "no endpoint $method $path")
        }
    }

    // Profile: the session user's details, and the photo its picURL names.
    private fun profile(session: Session, user: User): Reply = ok(with(user.seed) {
        mapOf("name" to name, "type" to session.role.code, "picURL" to "${baseUrl}photos/$personId.png",
            "franchise" to franchise, "languages" to state.languages)
    })

    /** A known person's photo: one solid square, made once. */
    private fun photo(exchange: HttpExchange) {
        val personId = exchange.requestURI.path.removePrefix("/photos/").removeSuffix(".png")
        if (state.users.values.none { it.seed.personId == personId }) {
            exchange.sendResponseHeaders(404, -1)
            return exchange.close()
        }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, photoPng.size.toLong())
        exchange.responseBody.use { it.write(photoPng) }
    }

    private fun login(body: JsonObject): Reply {
        val user = state.users[body.str("username")]
            ?: return Reply(202, error = loginError(51000, "WRONG_USERNAME", "Unknown username"))
        if (user.seed.password != body.str("password")) {
            return Reply(202, error = loginError(51100, "WRONG_PASSWORD", "Wrong password"))
        }
        val idToken = state.newToken()
        state.idTokens[idToken] = user.seed.username
        return ok(mapOf("idToken" to idToken, "roles" to user.seed.roles))
    }

    private fun token(body: JsonObject): Reply {
        val username = state.idTokens[body.str("idToken")] ?: return failure(400, "Bad Request", "unknown idToken")
        val role = user(username).seed.roles.firstOrNull { it.code == body.get("role")?.asInt }
            ?: return failure(400, "Bad Request", "role is not one of the user's roles")
        return issue(username, role)
    }

    /** Moves the session to the user's next role (round the list); the current token stays valid. */
    private fun switchRole(session: Session): Reply {
        val roles = user(session.username).seed.roles
        val next = roles[(roles.indexOf(session.role) + 1) % roles.size]
        return issue(session.username, next)
    }

    private fun issue(username: String, role: SeedRole): Reply {
        val accessToken = state.newToken()
        state.sessions[accessToken] = Session(username, role)
        return ok(mapOf("accessToken" to accessToken, "imeiControl" to false))
    }

    private fun deviceInfo(session: Session, user: User, body: JsonObject): Reply {
        val personId = user.seed.personId
        val deviceId = body.str("deviceId") ?: return failure(400, "Bad Request", "deviceId is required")
        val key = "$personId/$deviceId"
        val registration = mapOf(
            "id" to (state.devices[key]?.get("id") ?: state.newId("device")), "personId" to personId,
            "role" to session.role.code, "deviceId" to deviceId, "deviceToken" to body.str("deviceToken"),
            "deviceType" to (body.str("deviceType") ?: "ANDROID"),
        )
        state.devices[key] = registration
        return ok(registration)
    }

    private fun home(session: Session): Reply {
        val now = state.now()
        val today = now.atZone(ZoneOffset.UTC).toLocalDate()
        val shifts = state.shifts.filter { it.username == session.username }.sortedBy { it.start }
        val next = shifts.firstOrNull { it.start.isAfter(now) }
        val weeks = shifts.filter { !it.start.isAfter(now) }.map {
            val date = it.start.atZone(ZoneOffset.UTC).toLocalDate()
            date.get(IsoFields.WEEK_BASED_YEAR) to date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        }.toSet()
        val isToday = { start: Instant, end: Instant ->
            !start.atZone(ZoneOffset.UTC).toLocalDate().isAfter(today) && !end.atZone(ZoneOffset.UTC).toLocalDate().isBefore(today)
        }
        val agenda = shifts.filter { isToday(it.start, it.end) }.map { agendaItem(it.start, it.end, 100) } +
            state.breaks.filter { it.username == session.username && isToday(it.start, it.end) }.map { agendaItem(it.start, it.end, 200) }
        val leaves = state.leaves.filter { it.username == session.username }.sortedBy { it.start }
        val dashboard = mapOf(
            "nearestWorkTime" to next?.let { BackendState.format(it.start) },
            "nearestShiftWarehouse" to next?.warehouse?.name,
            "weekYouWork" to weeks.size.toLong(),
            "leavesInfo" to mapOf(
                "approved" to leaves.count { it.status == APPROVED }.toLong(),
                "requested" to leaves.count { it.status == PENDING || it.status == PENDING_FOR_DOCUMENTS }.toLong(),
            ),
            "role" to session.role,
        )
        return ok(mapOf(
            "dashboard" to dashboard,
            "agenda" to agenda.sortedBy { it["startDatetime"] as String },
            "leaveRequests" to leaves.map { leaveItem(it) },
            "documentsRequests" to leaves.filter { it.status == PENDING_FOR_DOCUMENTS }.map { leaveItem(it) },
        ))
    }

    private fun agendaItem(start: Instant, end: Instant, type: Int) =
        mapOf("startDatetime" to BackendState.format(start), "endDatetime" to BackendState.format(end), "type" to type)

    private fun leaveItem(leave: Leave) = mapOf(
        "startDatetime" to BackendState.format(leave.start), "endDatetime" to BackendState.format(leave.end),
        "status" to leave.status, "allDay" to leave.allDay, "id" to leave.id,
    )

    private fun createLeave(user: User, body: JsonObject): Reply {
        val start = body.str("startDatetime")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "startDatetime is required")
        val end = body.str("endDatetime")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "endDatetime is required")
        if (end.isBefore(start)) return failure(400, "Bad Request", "endDatetime is before startDatetime")
        val attachments = body.get("attachments")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val allDay = body.get("allDay")?.asBoolean ?: false
        val (from, to) = coveredSpan(start, end, allDay)
        val leave = Leave(state.newId("leave"), user.seed.username, from, to, PENDING, body.get("type")?.asInt ?: 0,
            body.str("note") ?: "", allDay, attachments)
        leaveRuleBroken(user, leave)?.let { return failure(400, "Bad Request", it) }
        state.leaves.add(leave)
        return ok(leaveDetail(user, leave))
    }

    // Leaves by id, leave types and attachments.

    /** GET, PUT and DELETE on `leaves/{id}`; null for any other path. */
    private fun leaveById(method: String, path: String, user: User, body: JsonObject): Reply? {
        val id = path.removePrefix("leaves/").takeIf { it != path && '/' !in it } ?: return null
        val leave = state.leaves.firstOrNull { it.id == id && it.username == user.seed.username }
            ?: return failure(404, "Not Found", "no leave $id")
        return when (method) {
            "GET" -> ok(leaveDetail(user, leave))
            "PUT" -> updateLeave(user, leave, body)
            "DELETE" -> {
                if (leave.status == REJECTED || leave.end.isBefore(state.now())) return failure(400, "Bad Request", "leave $id can no longer be cancelled")
                state.leaves.remove(leave)
                ok(null)
            }
            else -> null
        }
    }

    private fun updateLeave(user: User, leave: Leave, body: JsonObject): Reply {
        if (leave.status != PENDING && leave.status != PENDING_FOR_DOCUMENTS) return failure(400, "Bad Request", "leave ${leave.id} is no longer pending")
        val start = body.str("startDatetime")?.let(BackendState::parse) ?: leave.start
        val end = body.str("endDatetime")?.let(BackendState::parse) ?: leave.end
        if (end.isBefore(start)) return failure(400, "Bad Request", "endDatetime is before startDatetime")
        val allDay = body.get("allDay")?.asBoolean ?: leave.allDay
        val (from, to) = coveredSpan(start, end, allDay)
        val edited = Leave(leave.id, leave.username, from, to, leave.status, body.get("type")?.asInt ?: leave.type,
            body.str("note") ?: leave.note, allDay,
            body.get("attachments")?.takeIf { it.isJsonArray }?.asJsonArray ?: leave.attachments)
        leaveRuleBroken(user, edited)?.let { return failure(400, "Bad Request", it) }
        state.leaves[state.leaves.indexOf(leave)] = edited
        return ok(leaveDetail(user, edited))
    }

    /** An all-day leave covers its whole days, 00:00 of its start date to 23:59 of its end date (UTC); any other its two instants. */
    private fun coveredSpan(start: Instant, end: Instant, allDay: Boolean): Pair<Instant, Instant> = if (!allDay) start to end else
        start.atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC) to
            end.atZone(ZoneOffset.UTC).toLocalDate().atTime(23, 59).toInstant(ZoneOffset.UTC)

    /** The leave type's conditions a leave breaks, or null; an attached file must have been uploaded by the user. */
    private fun leaveRuleBroken(user: User, leave: Leave): String? {
        val type = state.leaveTypes.firstOrNull { it.code == leave.type } ?: return "unknown leave type ${leave.type}"
        val rules = type.conditions
        if (leave.note.length > rules.noteMaxCharacterLimit) return "note is longer than ${rules.noteMaxCharacterLimit} characters"
        val today = state.now().atZone(ZoneOffset.UTC).toLocalDate()
        if (leave.start.atZone(ZoneOffset.UTC).toLocalDate().isBefore(today.minusDays(rules.allowedDaysInPast.toLong()))) {
            return "startDatetime is more than ${rules.allowedDaysInPast} days in the past"
        }
        val attached = leave.attachments.map { it.asJsonObject }
        attached.filter { it.get("type")?.asInt == FILE }.forEach { file ->
            state.uploads.values.firstOrNull {
                it.username == user.seed.username && it.key == file.str("fileKey") && it.timestamp == file.get("timestamp")?.asLong && it.bytes != null
            } ?: return "attachment ${file.str("fileKey")} was not uploaded"
        }
        val rule = rules.attachment
        val days = Duration.between(leave.start, leave.end).toDays()
        if (rule.isRequired && rule.type != 0 && days >= rule.minDay && attached.none { it.get("type")?.asInt == rule.type }) {
            return "${type.name} needs an attachment of type ${rule.type}"
        }
        return null
    }

    /** An upload link for one file; the timestamp is unique, so a leave's attachment names its upload. */
    private fun createUpload(user: User, body: JsonObject): Reply {
        val key = body.str("key") ?: return failure(400, "Bad Request", "key is required")
        val timestamp = maxOf(state.now().toEpochMilli(), (state.uploads.values.maxOfOrNull { it.timestamp } ?: 0) + 1)
        val upload = Upload(state.newId("upload"), user.seed.username, key, body.str("contentType") ?: "", timestamp)
        state.uploads[upload.id] = upload
        return ok(mapOf("url" to baseUrl + UPLOADS + upload.id, "fileName" to "${timestamp}_$key", "timestamp" to timestamp))
    }

    private fun storeUpload(id: String, exchange: HttpExchange): Reply {
        val upload = state.uploads[id] ?: return failure(404, "Not Found", "no upload link $id")
        upload.bytes = exchange.requestBody.readBytes()
        return ok(null)
    }

    private fun leaveDetail(user: User, leave: Leave) = leaveItem(leave) + mapOf(
        "attachments" to leave.attachments, "note" to leave.note, "personId" to user.seed.personId,
        "courierId" to user.seed.courierId, "type" to leave.type,
    )

    // Notifications

    private fun notifications(session: Session, user: User, query: String?): Reply {
        val params = query.orEmpty().split('&').filter { it.isNotEmpty() }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val offset = params["offset"]?.toIntOrNull()?.takeIf { it >= 0 } ?: return failure(400, "Bad Request", "offset is required")
        val limit = params["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: return failure(400, "Bad Request", "limit is required")
        val all = state.notifications.filter { it.username == session.username }.sortedByDescending { it.createdAt }
        val page = all.drop(offset).take(limit)
        val items = page.map {
            mapOf("id" to it.id, "title" to it.title, "message" to it.message, "notificationType" to it.type, "read" to it.read,
                "target" to mapOf("personId" to user.seed.personId, "type" to session.role.code), "taskId" to null,
                "createdAt" to BackendState.format(it.createdAt))
        }
        page.forEach { it.read = true }
        return ok(mapOf("count" to all.size, "notifications" to items))
    }

    // Open slots: a slot is booked by the shift that has its warehouse and times.
    private fun openSlots(warehouseId: String?) =
        state.slots.filter { it.warehouse.id == warehouseId && it.start.isAfter(state.now()) }.sortedBy { it.start }

    private fun bookingOf(slot: SlotOffer) =
        state.shifts.firstOrNull { it.warehouse?.id == slot.warehouse.id && it.start == slot.start && it.end == slot.end }

    private fun warehouses(user: User): Reply = ok(user.seed.warehouseIds.mapNotNull { state.warehouses[it] }.map {
        mapOf("city" to it.city, "country" to it.country, "id" to it.id, "name" to it.name, "region" to it.region,
            "availableSlotCount" to openSlots(it.id).count { slot -> bookingOf(slot) == null })
    })

    private fun filterSlots(session: Session, body: JsonObject): Reply {
        val warehouseId = body.str("warehouseId") ?: return failure(400, "Bad Request", "warehouseId is required")
        val days = openSlots(warehouseId).groupBy { it.start.atZone(ZoneOffset.UTC).toLocalDate() }.map { (date, slots) ->
            mapOf("date" to date.toString(), "timeOptions" to slots.map {
                val booking = bookingOf(it)
                val status = if (booking == null) SLOT_FREE else if (booking.username == session.username) SLOT_OWN else SLOT_TAKEN
                mapOf("startDatetime" to BackendState.format(it.start), "endDatetime" to BackendState.format(it.end), "status" to status)
            })
        }
        return ok(mapOf("warehouseId" to warehouseId, "dateOptions" to days))
    }

    private fun slotOf(body: JsonObject): SlotOffer? {
        val start = body.str("startDatetime")?.let(BackendState::parse)
        val end = body.str("endDatetime")?.let(BackendState::parse)
        return openSlots(body.str("warehouseId")).firstOrNull { it.start == start && it.end == end }
    }

    private fun bookSlot(session: Session, body: JsonObject): Reply {
        val slot = slotOf(body) ?: return failure(404, "Not Found", "no open slot at that warehouse and time")
        if (bookingOf(slot) != null) return Reply(202, error = slotError(52000, "SLOT_TAKEN", "This shift has already been booked"))
        state.shifts.add(Shift(state.newId("shift"), session.username, slot.start, slot.end, slot.warehouse))
        return ok(mapOf("success" to true))
    }

    private fun unbookSlot(session: Session, body: JsonObject): Reply {
        val slot = slotOf(body) ?: return failure(404, "Not Found", "no open slot at that warehouse and time")
        val shift = bookingOf(slot)?.takeIf { it.username == session.username }
            ?: return Reply(202, error = slotError(52100, "SLOT_NOT_BOOKED", "This shift is not booked by you"))
        state.shifts.remove(shift)
        return ok(mapOf("success" to true))
    }

    // Timesheet: a day per past shift; its clockings (same UTC date) give the worked and paid minutes.
    private fun timesheetHistory(session: Session, body: JsonObject): Reply {
        val min = body.str("minDate")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "minDate is required")
        val max = body.str("maxDate")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "maxDate is required")
        val days = state.shifts.filter {
            it.username == session.username && !it.end.isAfter(state.now()) && !it.start.isBefore(min) && !it.start.isAfter(max)
        }.sortedBy { it.start }.map { timesheetDay(session, it) }
        return ok(mapOf("timesheets" to days))
    }

    private fun timesheetDay(session: Session, shift: Shift): Map<String, Any?> {
        val date = shift.start.atZone(ZoneOffset.UTC).toLocalDate()
        val clockings = state.clockings.filter { it.username == shift.username && it.start.atZone(ZoneOffset.UTC).toLocalDate() == date }
        val breaks = state.breaks.filter { it.username == shift.username && !it.start.isBefore(shift.start) && !it.end.isAfter(shift.end) }
        val minutes = { start: Instant, end: Instant -> Duration.between(start, end).toMinutes().toInt() }
        val worked = clockings.sumOf { minutes(it.start, it.end) }
        val unpaid = breaks.filter { it.type == BREAK_UNPAID }.sumOf { minutes(it.start, it.end) }
        val range = { start: Instant, end: Instant -> mapOf("start" to BackendState.format(start), "end" to BackendState.format(end)) }
        return mapOf(
            "employeeType" to session.role.code, "isOnLeave" to false, "timesheetStatus" to (clockings.firstOrNull()?.status ?: TIMESHEET_WAITING),
            "date" to date.toString(), "timesheetTotal" to worked, "totalPaidMinutes" to maxOf(0, worked - unpaid),
            "scheduleTimes" to listOf(range(shift.start, shift.end)), "clockTimes" to clockings.map { range(it.start, it.end) },
            "breaks" to breaks.map { mapOf("duration" to minutes(it.start, it.end), "type" to it.type, "reasonId" to null) },
        )
    }

    // Shift preferences and the calendar's events.

    private fun weekOf(username: String): Map<String, Map<String, Any?>> {
        val week = state.availability.getValue(username)
        val time = { it: LocalTime? -> it?.let { BackendState.format(state.today().atTime(it).toInstant(ZoneOffset.UTC)) } }
        return DayOfWeek.values().associate { day ->
            val pref = week[day]
            day.name.lowercase() to mapOf("isActive" to (pref != null), "isFlexible" to (pref?.flexible ?: false),
                "startTime" to time(pref?.start), "endTime" to time(pref?.end), "duration" to pref?.duration)
        }
    }

    private fun saveWeek(username: String, body: JsonObject): Reply {
        val week = state.availability.getValue(username)
        val saved = HashMap<DayOfWeek, WeekDay>()
        for (day in DayOfWeek.values()) {
            val json = body.get(day.name.lowercase())?.takeIf { it.isJsonObject }?.asJsonObject
                ?: return failure(400, "Bad Request", "${day.name.lowercase()} is required")
            if (json.get("isActive")?.asBoolean != true) continue
            val flexible = json.get("isFlexible")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
            val time = { key: String -> json.str(key)?.let { BackendState.parse(it).atOffset(ZoneOffset.UTC).toLocalTime() } }
            val pref = WeekDay(flexible, time("startTime"), time("endTime"), json.get("duration")?.takeUnless { it.isJsonNull }?.asLong, state.today())
            if (if (flexible) (pref.duration ?: 0) <= 0 else pref.start == null || pref.end == null) {
                return failure(400, "Bad Request", "${day.name.lowercase()}: " + if (flexible) "duration must be positive" else "startTime and endTime are required")
            }
            // An unchanged day stays in force from when it was first set.
            saved[day] = week[day]?.takeIf { it.copy(since = pref.since) == pref } ?: pref
        }
        week.clear()
        week.putAll(saved)
        return ok(weekOf(username))
    }

    private fun events(user: User, body: JsonObject): Reply {
        val from = body.str("startDatetime")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "startDatetime is required")
        val to = body.str("endDatetime")?.let(BackendState::parse) ?: return failure(400, "Bad Request", "endDatetime is required")
        val username = user.seed.username
        val inRange = { start: Instant, end: Instant -> !start.isAfter(to) && !end.isBefore(from) }
        val times = { start: Instant, end: Instant -> mapOf("startDatetime" to BackendState.format(start), "endDatetime" to BackendState.format(end)) }
        val at = { date: LocalDate, time: LocalTime? -> time?.let { BackendState.format(date.atTime(it).toInstant(ZoneOffset.UTC)) } }
        return ok(mapOf(
            "shifts" to state.shifts.filter { it.username == username && inRange(it.start, it.end) }
                .map { times(it.start, it.end) + mapOf("id" to it.id, "warehouseName" to it.warehouse?.name) },
            "breaks" to state.breaks.filter { it.username == username && inRange(it.start, it.end) }.map { times(it.start, it.end) + mapOf("id" to it.id) },
            "leaves" to state.leaves.filter { it.username == username && inRange(it.start, it.end) }.map { leaveDetail(user, it) },
            "availabilities" to state.availability.getValue(username).filter { !it.value.since.atStartOfDay().toInstant(ZoneOffset.UTC).isAfter(to) }
                .map { (day, pref) ->
                    mapOf("id" to "availability-${day.name.lowercase()}", "type" to if (pref.flexible) 2000 else 1000,
                        "weekday" to day.value % 7, "isActive" to true, "flexibleDuration" to pref.duration,
                        "startTime" to at(pref.since, pref.start), "endTime" to at(pref.since, pref.end),
                        "recurrence" to mapOf("frequency" to 2000, "from" to at(pref.since, pref.start ?: LocalTime.MIDNIGHT), "until" to null))
                },
        ))
    }

    companion object {
        private const val SLOT_FREE = 100
        private const val SLOT_OWN = 200
        private const val SLOT_TAKEN = 300
        private const val TIMESHEET_WAITING = 200
        private const val BREAK_UNPAID = 200
        private const val MIN_VERSION = "co:workforce:HR_ANDROID_MINIMUM_APP_VERSION"
        private const val PENDING = 100
        private const val APPROVED = 200
        private const val REJECTED = 300
        private const val FILE = 100
        private const val UPLOADS = "uploads/"
        private const val PENDING_FOR_DOCUMENTS = 400
        private val gson = GsonBuilder().serializeNulls().create()
        private val photoPng: ByteArray by lazy {
            val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().run { color = Color(0x4A90D9); fillRect(0, 0, 16, 16); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        private fun ok(data: Any?) = Reply(200, data)

        private fun loginError(code: Int, error: String, message: String) =
            mapOf("microservice" to "auth", "code" to code, "message" to message, "error" to error)

        private fun slotError(code: Int, error: String, message: String) =
            mapOf("microservice" to "slots", "code" to code, "message" to message, "error" to error)

        /** Non-2xx: the app reads {"error":{"statusCode","error","message","info"}}. */
        private fun failure(status: Int, error: String, info: String) =
            Reply(status, error = mapOf("statusCode" to status, "error" to error, "message" to error, "info" to info))

        private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

        /** Starts a server on 127.0.0.1 with fresh state from the seed; port 0 picks a free port. */
        fun start(port: Int = 0, clock: Clock = Clock.systemUTC()): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = BackendServer(http, BackendState.load(clock))
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Backend stand-in listening on ${server.baseUrl}")
}
