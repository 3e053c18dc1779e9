/*
 * Java-side companion giving encoders and decoders the kotlinx.serialization serializer for KeyRef
 * via serializer().
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeyRefCompanion {
    /**
     * Returns the shared KeyRefSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<KeyRef> serializer() {
        return KeyRefSerializer.INSTANCE;
    }
}
