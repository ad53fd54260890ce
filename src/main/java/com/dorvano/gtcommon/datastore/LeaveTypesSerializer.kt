/*
 * DataStore serializer for the LeaveTypes protobuf message. Reads parse the stream, writes
 * serialise the message straight to it, and an empty store yields the message's default instance.
 */
package com.dorvano.gtcommon.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the cached [LeaveTypes] message of the leave types DataStore.
 */
object LeaveTypesSerializer : Serializer<LeaveTypes> {
    override val defaultValue: LeaveTypes = LeaveTypes.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): LeaveTypes {
        try {
            return LeaveTypes.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException so that a corruption handler set on the DataStore,
            // if there is one, can replace the data instead of every read failing.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: LeaveTypes, output: OutputStream) = t.writeTo(output)
}
