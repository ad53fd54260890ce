package com.dorvano.gtcalendar.models

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.v_2
import androidx.annotation.Keep
import extensions.orZero
import notification2.LocalizedText
import metadata.EventMetadata
import utils.secToLocalDateTime
import utils.toEpochSecondIn
import java.time.ZoneOffset
import java.util.HashMap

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

    private fun checkForAllDay(): Int{
        return (endTS - startTS - 86400 + 1).toInt()
    }

    @get:JvmName("getIsAllDay")
    val isAllDay: Boolean
        get(){
            // True only when bit 0 of flags and bit 0 of (duration - 86399) are both set; a
            // duration of exactly 86399 gives 0 and so false.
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

    fun addIntervalTime() {
        val date = startTS.secToLocalDateTime()
        val result = when{
            // Intervals of whole weeks advance one day at a time, others by their length in seconds
            repeatInterval%604800 == 0 -> date.plusDays(1)
            else ->  date.plusSeconds(repeatInterval.toLong())
        }
        val startTSMillis = result.toEpochSecond(ZoneOffset.UTC)
        // Keeps the original duration, e.g. start 1000 and end 4600 keep 3600 seconds apart.
        val endTSMillis = startTSMillis + (endTS - startTS)
        startTS = startTSMillis
        endTS = endTSMillis
    }

    fun isEventTypeIsAvailability(): Boolean {
        return type == EventMetadata.AVAILABILITY.typeId || type == EventMetadata.AVAILABILITY_RECURRING.typeId
    }

    /**
     * Checks whether the event's week is a whole number of repeat intervals away from the series start.
     * **/
    fun isOnProperWeek(startTimes: HashMap<String, Long>): Boolean {
        // An id missing from startTimes falls back to 0, so the series is treated as starting at
        // epoch 0.
        val checkedStartTS = startTimes[id].orZero().secToLocalDateTime()
        val checkedStartTSZero = checkedStartTS.withHour(0).withMinute(0).withSecond(0)
        val repeatStartSec = checkedStartTSZero.toEpochSecondIn("UTC")
        val eventStartTsZero = startTS.secToLocalDateTime().withHour(0).withMinute(0).withSecond(0)
        val eventStartTsZeroSec = eventStartTsZero.toEpochSecondIn("UTC")

        val oneWeek = 6.048E8f

        // repeatInterval must be at least 604800; a shorter interval makes the divisor zero and
        // the remainder throws ArithmeticException.
        val eventPopUpWeek = (v_2.w(repeatStartSec / oneWeek) - v_2.w(eventStartTsZeroSec / oneWeek)) % (repeatInterval / 604800)
        return eventPopUpWeek == 0L
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeLong(startTS)
        writeLong(endTS)
        writeSerializable(title)
        writeString(additionalInfo)
        writeLong(type)
        // Stored by constant name and restored with valueOf, so renaming a constant makes older
        // parcels throw on read.
        writeString(uiConfig.name)
        writeInt(repeatInterval)
        writeLong(repeatLimit)
        writeInt(repeatRule)
        // The qualifier is needed because the parameter flags shadows the property.
        writeInt(this@Event.flags)
        writeInt(if (addTimeZoneOffset) 1 else 0)
    }

    public override fun clone(): Event {
        // Fields are passed by reference, so title is the same object in both events.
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

        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()

    }


}
