/*
 * Java-side companion through which Java code reaches the CryptographicKeys serializer for
 * encoding and decoding.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CryptographicKeysCompanion {
    /**
     * Returns the shared CryptographicKeysSerializer singleton; no serializer is built per call.
     */
    @NotNull
    public final KSerializer<CryptographicKeys> serializer() {
        return CryptographicKeysSerializer.INSTANCE;
    }
}
