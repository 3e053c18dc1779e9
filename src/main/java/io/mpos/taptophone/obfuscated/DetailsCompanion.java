/*
 * Returns the single DetailsSerializer instance as the KSerializer for Details on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DetailsCompanion {

    @NotNull
    public final KSerializer<Details> serializer() {
        return DetailsSerializer.INSTANCE;
    }
}
