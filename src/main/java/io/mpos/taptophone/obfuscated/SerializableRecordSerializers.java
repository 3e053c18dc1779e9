/*
 * Returns the shared SerializableRecordSerializer singleton as the KSerializer for
 * SerializableRecord, the same instance on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableRecordSerializers {
    @NotNull
    public final KSerializer<SerializableRecord> serializer() {
        return SerializableRecordSerializer.INSTANCE;
    }
}
