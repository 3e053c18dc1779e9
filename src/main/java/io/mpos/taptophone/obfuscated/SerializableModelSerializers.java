/*
 * Returns the serializer held in SerializableModel.cachedSerializer, read through getValue and
 * cast to KSerializer of SerializableModel.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableModelSerializers {
    @NotNull
    public final KSerializer<SerializableModel> serializer() {
        return (KSerializer) SerializableModel.cachedSerializer.getValue();
    }
}
