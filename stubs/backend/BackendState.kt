// Stand-in for the app's backend server (not the real one): the in-memory state it works on,
// seeded from backend/seed.json (on the classpath) with times relative to today (UTC).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

// Seed file shape. Every field has a default, so Gson fills what the file leaves out.
data class SeedRole(val code: Int = 0, val info: String = "")

data class SeedUser(
    val username: String = "", val password: String = "", val personId: String = "", val courierId: String = "",
    val timezone: String = "UTC", val language: String = "en", val picURL: String = "", val dailyWorkingHours: Double = 8.0,
    val roles: List<SeedRole> = emptyList(), val configVariables: Map<String, Any?> = emptyMap(),
)

data class SeedWarehouse(val id: String = "", val name: String = "", val city: String = "", val country: String = "", val region: String = "")

/** A timed item: [day] is an offset from today (UTC), [start]/[end] are "HH:mm"; [endDay] defaults to [day]. */
data class SeedItem(
    val username: String = "", val day: Long = 0, val endDay: Long? = null, val start: String = "00:00", val end: String = "23:59",
    val warehouseId: String = "", val status: Int = 100, val type: Int = 0, val note: String = "", val allDay: Boolean = false,
)

/** A leave type as GET leaves/types answers it; attachment.type 0 NONE, 100 FILE, 200 DOCUMENT_REFERENCE. */
data class SeedAttachmentRule(val type: Int = 0, val minDay: Int = 0, val isRequired: Boolean = false)

data class SeedLeaveConditions(val noteMaxCharacterLimit: Int = 200, val allowedDaysInPast: Int = 0, val attachment: SeedAttachmentRule = SeedAttachmentRule())

data class SeedLeaveType(val code: Int = 0, val name: String = "", val conditions: SeedLeaveConditions = SeedLeaveConditions())

data class Seed(
    val users: List<SeedUser> = emptyList(), val warehouses: List<SeedWarehouse> = emptyList(),
    val shifts: List<SeedItem> = emptyList(), val breaks: List<SeedItem> = emptyList(), val leaves: List<SeedItem> = emptyList(),
    val leaveTypes: List<SeedLeaveType> = emptyList(),
)

// Live state.
class User(val seed: SeedUser) {
    val config = LinkedHashMap(seed.configVariables)
    var language = seed.language
}

data class Session(val username: String, val role: SeedRole)

class Shift(val id: String, val username: String, val start: Instant, val end: Instant, val warehouse: SeedWarehouse?)

class Break(val id: String, val username: String, val start: Instant, val end: Instant)

class Leave(
    val id: String, val username: String, var start: Instant, var end: Instant, var status: Int, var type: Int,
    var note: String, var allDay: Boolean, var attachments: JsonArray = JsonArray(),
)

/** A file behind an upload link (POST attachments); [bytes] stays null until the PUT to the link. */
class Upload(val id: String, val username: String, val key: String, val contentType: String, val timestamp: Long, var bytes: ByteArray? = null)

class BackendState(val clock: Clock, seed: Seed) {
    val users = seed.users.associateBy { it.username }.mapValues { User(it.value) }
    val warehouses = seed.warehouses.associateBy { it.id }
    val shifts = seed.shifts.mapIndexed { i, s -> Shift("shift-${i + 1}", s.username, at(s.day, s.start), endOf(s), warehouses[s.warehouseId]) }.toMutableList()
    val breaks = seed.breaks.mapIndexed { i, b -> Break("break-${i + 1}", b.username, at(b.day, b.start), endOf(b)) }.toMutableList()
    val leaves = seed.leaves.mapIndexed { i, l ->
        Leave("leave-${i + 1}", l.username, at(l.day, l.start), endOf(l), l.status, l.type, l.note, l.allDay)
    }.toMutableList()
    val leaveTypes = seed.leaveTypes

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

    private fun at(day: Long, time: String): Instant =
        LocalDate.now(clock.withZone(ZoneOffset.UTC)).plusDays(day).atTime(LocalTime.parse(time)).toInstant(ZoneOffset.UTC)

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
