/*
 * DataStore serializer for the LocalInformation protobuf message. It reads by parsing the stream,
 * writes with the message's own writeTo, and falls back to the default instance when no data
 * exists.
 */
package io.mpos.taptophone.obfuscated

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import io.mpos.taptophone.LocalInformationOuterClass

import java.io.InputStream
import java.io.OutputStream

object LocalInformationSerializer : Serializer<LocalInformationOuterClass.LocalInformation> {
    override val defaultValue: LocalInformationOuterClass.LocalInformation
        get() = LocalInformationOuterClass.LocalInformation.getDefaultInstance()


    override suspend fun readFrom(stream: InputStream): LocalInformationOuterClass.LocalInformation {
        try {
            return LocalInformationOuterClass.LocalInformation.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            // A malformed stream becomes a CorruptionException, which DataStore treats as
            // corrupted data rather than an ordinary failure.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: LocalInformationOuterClass.LocalInformation, stream: OutputStream) {
        t.writeTo(stream)
    }
}
