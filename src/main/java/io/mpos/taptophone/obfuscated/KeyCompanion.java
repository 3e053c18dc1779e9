/*
 * Java-side companion through which Java code reaches the serializer used to encode and decode
 * Key.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeyCompanion {
    /**
     * Returns the shared KeySerializer singleton, not a new serializer per call.
     */
    @NotNull
    public final KSerializer<Key> serializer() {
        return KeySerializer.INSTANCE;
    }
}
