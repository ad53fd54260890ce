/*
 * Holds one calendar event, with its times in epoch seconds, a title, repeat settings and a flags
 * word. The event is moved to its next occurrence in place, can be tested for the all-day state
 * and checked against a week-based repeat cycle. It also travels through an Android Parcel:
 * writeToParcel and Creator handle the same twelve fields in the same order. clone builds a new
 * Event from the current fields, so title and uiConfig are shared with the copy.
 */
package com.dorvano.gtcalendar.models

import recurrence.RecurrenceType
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import extensions.orZero
import notification2.LocalizedText
import event.EventMetadata
import utils.secToLocalDateTime
import utils.toEpochSecondIn
import java.time.ZoneOffset
import java.util.HashMap
import kotlin.math.roundToLong

@Keep data class Event(
    var id: String,
    var startTS: Long = 0L,
    var endTS: Long = 0L,
    var title: LocalizedText,
    var additionalInfo: String = "",
    var type: Long = 0,
    var uiConfig:EventMetadata,
    var repeatInterval: Int = 0,
    var repeatLimit: Long = 0,
    var repeatRule: Int = 0,
    var flags: Int = 0,
    var addTimeZoneOffset: Boolean,
): Parcelable, Cloneable {

    /**
     * The mappers' names: times in epoch seconds, metadataId = type, metadata = uiConfig, place =
     * additionalInfo, type = repeatInterval, endDateFor = repeatLimit, recurrenceFor = repeatRule,
     * isFullDay = flags; editable events (availabilities) get the time zone offset when expanded.
     */
    constructor(
        id: String, startEpochSeconds: Long, endEpochSeconds: Long, title: LocalizedText, metadataId: Long,
        metadata: EventMetadata, type: Int = 0, endDateFor: Long = 0, recurrenceFor: Int = 0,
        isEditable: Boolean, place: String = "", isFullDay: Int = 0
    ) : this(id, startEpochSeconds, endEpochSeconds, title, place, metadataId, metadata, type, endDateFor, recurrenceFor, isFullDay, isEditable)

    private fun checkForAllDay(): Int{
        // Yields 0 for a span of 86399 seconds and 1 for a span of exactly 86400 seconds; the
        // subtraction is done in Long and then narrowed to Int.
        return (endTS - startTS - 86400 + 1).toInt()
    }

    @get:JvmName("getIsAllDay")
    val isAllDay: Boolean
        get(){
            // True only when bit 0 is set in both the flags and the span value. With the flag set,
            // a span of 86400 gives true and a span of 86399 gives false.
            return ((checkForAllDay() and flags) and 1) != 0
        }

    /**
     * Checks only the all-day flag, without looking at the event's duration.
     * **/
    @get:JvmName("getIsAllDayV2")
    val isAllDayV2:Boolean
    get(){
       return (flags and 1) != 0
    }

    /**
     * Moves the event forward in place and keeps its length.
     */
    fun addIntervalTime() {
        val date = startTS.secToLocalDateTime()
        val result = when{
            // Intervals of whole weeks advance one day at a time, others by their length in seconds
            repeatInterval % RecurrenceType.WEEKLY.value == 0 -> date.plusDays(1)
            else ->  date.plusSeconds(repeatInterval.toLong())
        }
        // The new start is read back with a UTC offset.
        val newStartTS = result.toEpochSecond(ZoneOffset.UTC)
        // Adds the old duration before startTS is overwritten, so the end keeps the same distance
        // from the start.
        val newEndTS = newStartTS + (endTS - startTS)
        startTS = newStartTS
        endTS = newEndTS
    }

    fun isEventTypeIsAvailability(): Boolean {
        return type == EventMetadata.AVAILABILITY.code || type == EventMetadata.AVAILABILITY_RECURRING.code
    }

    /**
     * Checks whether the event's week is a whole number of repeat intervals away from the series start.
     * **/
    fun isOnProperWeek(startTimes: HashMap<String, Long>): Boolean {
        // An id missing from startTimes falls back to 0 through orZero, so the series is then
        // taken to start at epoch 0.
        val checkedStartTS = startTimes[id].orZero().secToLocalDateTime()
        val checkedStartTSZero = checkedStartTS.withHour(0).withMinute(0).withSecond(0)
        val repeatStartSec = checkedStartTSZero.toEpochSecondIn("UTC")
        val eventStartTsZero = startTS.secToLocalDateTime().withHour(0).withMinute(0).withSecond(0)
        val eventStartTsZeroSec = eventStartTsZero.toEpochSecondIn("UTC")

        // One week in seconds, the unit of these times.
        val oneWeek = 604800f

        // Counts weeks from each midnight, then takes the difference modulo the number of weeks
        // per repeat. With the series in week 100, the event in week 104 and two weeks per repeat,
        // (100 - 104) % 2 is 0, so the result is true. A repeatInterval below one week makes the
        // divisor 0, and the Long remainder then throws ArithmeticException.
        val eventPopUpWeek = ((repeatStartSec / oneWeek).roundToLong() - (eventStartTsZeroSec / oneWeek).roundToLong()) % (repeatInterval / RecurrenceType.WEEKLY.value)
        return eventPopUpWeek == 0L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeLong(startTS)
        writeLong(endTS)
        writeSerializable(title)
        writeString(additionalInfo)
        writeLong(type)
        // uiConfig is stored by its enum name and restored with valueOf in createFromParcel.
        writeString(uiConfig.name)
        writeInt(repeatInterval)
        writeLong(repeatLimit)
        writeInt(repeatRule)
        // The this@Event qualifier is needed because the parameter named flags would otherwise
        // shadow the field.
        writeInt(this@Event.flags)
        writeInt(if (addTimeZoneOffset) 1 else 0)
    }

    public override fun clone(): Event {
        return Event(
            id,
            startTS,
            endTS,
            title,
            additionalInfo,
            type,
            uiConfig,
            repeatInterval,
            repeatLimit,
            repeatRule,
            flags,
            addTimeZoneOffset
        )
    }

    class Creator : Parcelable.Creator<Event> {

        override fun createFromParcel(parcel: Parcel): Event = with(parcel) {
            // Reads the values in exactly the order writeToParcel writes them; any change to one
            // order must be made to the other.
            Event(
                readString()!!,
                readLong(),
                readLong(),
                readSerializable() as LocalizedText,
                readString()!!,
                readLong(),
                EventMetadata.valueOf(readString()!!),
                readInt(),
                readLong(),
                readInt(),
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray( size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()

    }


}
