// Stand-in for the app's backend server (not the real one): the in-memory state it works on,
// seeded from backend/seed.json (on the classpath) with times relative to today (UTC).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

// Seed file shape. Every field has a default, so Gson fills what the file leaves out.
data class SeedRole(val code: Int = 0, val info: String? = null)

data class SeedUser(
    val username: String = "", val password: String = "", val personId: String = "", val courierId: String = "",
    val timezone: String = "UTC", val language: String = "en", val picURL: String = "", val dailyWorkingHours: Double = 8.0,
    val name: String = "", val franchise: String = "",
    val roles: List<SeedRole> = emptyList(), val configVariables: Map<String, Any?> = emptyMap(),
    val warehouseIds: List<String> = emptyList(),
)

/** A language the profile offers: its code and its name. */
data class SeedLanguage(val value: String = "", val text: String = "")

data class SeedWarehouse(val id: String = "", val name: String = "", val city: String = "", val country: String = "", val region: String = "")

/** A timed item: [day] is an offset from today (UTC), [start]/[end] are "HH:mm"; [endDay] defaults to [day]. */
data class SeedItem(
    val username: String = "", val day: Long = 0, val endDay: Long? = null, val start: String = "00:00", val end: String = "23:59",
    val warehouseId: String = "", val status: Int = 100, val type: Int = 0, val note: String = "", val allDay: Boolean = false,
)

/** A notification sent to a user [day] days from today at [start] (UTC); [type] is the app's NotificationType code. */
data class SeedNotification(
    val username: String = "", val day: Long = 0, val start: String = "00:00", val type: Int = 100,
    val title: String = "", val message: String = "", val read: Boolean = false,
)

/** A weekday ("monday".."sunday") of a user's shift preferences: [start]-[end] "HH:mm", or flexible for [duration] minutes. */
data class SeedAvailability(
    val username: String = "", val weekday: String = "", val flexible: Boolean = false, val start: String? = null,
    val end: String? = null, val duration: Long? = null, val sinceDay: Long = -90,
)

/** A leave type as GET leaves/types answers it; attachment.type 0 NONE, 100 FILE, 200 DOCUMENT_REFERENCE. */
data class SeedAttachmentRule(val type: Int = 0, val minDay: Int = 0, val isRequired: Boolean = false)

data class SeedLeaveConditions(val noteMaxCharacterLimit: Int = 200, val allowedDaysInPast: Int = 0, val attachment: SeedAttachmentRule = SeedAttachmentRule())

data class SeedLeaveType(val code: Int = 0, val name: String = "", val conditions: SeedLeaveConditions = SeedLeaveConditions())

data class Seed(
    val users: List<SeedUser> = emptyList(), val languages: List<SeedLanguage> = emptyList(), val warehouses: List<SeedWarehouse> = emptyList(),
    val shifts: List<SeedItem> = emptyList(), val breaks: List<SeedItem> = emptyList(), val leaves: List<SeedItem> = emptyList(),
    val notifications: List<SeedNotification> = emptyList(),
    val slots: List<SeedItem> = emptyList(), val clockings: List<SeedItem> = emptyList(),
    val availability: List<SeedAvailability> = emptyList(),
    val leaveTypes: List<SeedLeaveType> = emptyList(),
)

// Live state.
class User(val seed: SeedUser) {
    val config = LinkedHashMap(seed.configVariables)
    var language = seed.language
}

data class Session(val username: String, val role: SeedRole)

class Shift(val id: String, val username: String, val start: Instant, val end: Instant, val warehouse: SeedWarehouse?)

class Break(val id: String, val username: String, val start: Instant, val end: Instant, val type: Int = 100)

/** An open slot a warehouse offers; a shift at its warehouse and times books it. */
class SlotOffer(val warehouse: SeedWarehouse, val start: Instant, val end: Instant)

/** A user's clock-in and clock-out, with the approval status (100/200/300) of the worked day. */
class Clocking(val username: String, val start: Instant, val end: Instant, val status: Int)

class Leave(
    val id: String, val username: String, var start: Instant, var end: Instant, var status: Int, var type: Int,
    var note: String, var allDay: Boolean, var attachments: JsonArray = JsonArray(),
)

class Notification(
    val id: String, val username: String, val type: Int, val title: String, val message: String, val createdAt: Instant,
    var read: Boolean,
)

/** A weekday the user is available: fixed [start]-[end] (UTC), or flexible for [duration] minutes; in force from [since]. */
data class WeekDay(val flexible: Boolean, val start: LocalTime?, val end: LocalTime?, val duration: Long?, val since: LocalDate)

/** A file behind an upload link (POST attachments); [bytes] stays null until the PUT to the link. */
class Upload(val id: String, val username: String, val key: String, val contentType: String, val timestamp: Long, var bytes: ByteArray? = null)

class BackendState(val clock: Clock, seed: Seed) {
    val users = seed.users.associateBy { it.username }.mapValues { User(it.value) }
    val languages = seed.languages
    val warehouses = seed.warehouses.associateBy { it.id }
    val shifts = seed.shifts.mapIndexed { i, s -> Shift("shift-${i + 1}", s.username, at(s.day, s.start), endOf(s), warehouses[s.warehouseId]) }.toMutableList()
    val breaks = seed.breaks.mapIndexed { i, b -> Break("break-${i + 1}", b.username, at(b.day, b.start), endOf(b), b.type) }.toMutableList()
    val leaves = seed.leaves.mapIndexed { i, l ->
        Leave("leave-${i + 1}", l.username, at(l.day, l.start), endOf(l), l.status, l.type, l.note, l.allDay)
    }.toMutableList()
    val slots = seed.slots.map { SlotOffer(warehouses.getValue(it.warehouseId), at(it.day, it.start), endOf(it)) }
    val clockings = seed.clockings.map { Clocking(it.username, at(it.day, it.start), endOf(it), it.status) }

    val notifications = seed.notifications.mapIndexed { i, n ->
        Notification("notification-${i + 1}", n.username, n.type, n.title, n.message, at(n.day, n.start), n.read)
    }.toMutableList()

    /** username -> the weekdays the user is available (shift preferences); a day left out is off. */
    val availability = users.keys.associateWith { HashMap<DayOfWeek, WeekDay>() }.also { weeks ->
        seed.availability.forEach {
            weeks.getValue(it.username)[DayOfWeek.valueOf(it.weekday.uppercase())] = WeekDay(it.flexible,
                it.start?.let(LocalTime::parse), it.end?.let(LocalTime::parse), it.duration, today().plusDays(it.sinceDay))
        }
    }
    val leaveTypes = seed.leaveTypes.toMutableList()

    /** upload id -> upload (POST attachments, then PUT to its link). */
    val uploads = LinkedHashMap<String, Upload>()

    /** idToken (from login) -> username; access token -> session. */
    val idTokens = HashMap<String, String>()
    val sessions = HashMap<String, Session>()

    /** personId + deviceId -> device registration (the device-info payload). */
    val devices = LinkedHashMap<String, Map<String, Any?>>()
    private var nextId = 1

    fun newId(prefix: String) = "$prefix-new-${nextId++}"

    fun newToken(): String = UUID.randomUUID().toString()

    fun now(): Instant = clock.instant()

    fun today(): LocalDate = LocalDate.now(clock.withZone(ZoneOffset.UTC))

    private fun at(day: Long, time: String): Instant =
        today().plusDays(day).atTime(LocalTime.parse(time)).toInstant(ZoneOffset.UTC)

    /** An end time before the start on the same day means the item runs past midnight. */
    private fun endOf(item: SeedItem): Instant {
        val end = at(item.endDay ?: item.day, item.end)
        return if (end.isBefore(at(item.day, item.start))) end.plusSeconds(24 * 3600) else end
    }

    companion object {
        /** The format the app sends and parses: UTC with a literal Z and milliseconds. */
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        fun format(instant: Instant): String = FORMAT.format(LocalDateTime.ofInstant(instant, ZoneOffset.UTC))

        fun parse(text: String): Instant = LocalDateTime.parse(text, FORMAT).toInstant(ZoneOffset.UTC)

        fun load(clock: Clock): BackendState {
            val stream = BackendState::class.java.getResourceAsStream("/backend/seed.json")
                ?: error("backend/seed.json is not on the classpath")
            val seed = stream.reader().use { Gson().fromJson(it, Seed::class.java) }
            return BackendState(clock, seed)
        }
    }
}
