/*
 * Returns the shared ReaderDataSerializer instance that encodes and decodes ReaderData.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReaderDataCompanion {
    @NotNull
    public final KSerializer<ReaderData> serializer() {
        return ReaderDataSerializer.INSTANCE;
    }
}
