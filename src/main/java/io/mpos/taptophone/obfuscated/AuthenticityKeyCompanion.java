/*
 * Java-side companion whose serializer() supplies the kotlinx.serialization serializer used to
 * encode and decode AuthenticityKey.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthenticityKeyCompanion {
    /**
     * Returns the shared AuthenticityKeySerializer singleton, not a new serializer.
     */
    @NotNull
    public final KSerializer<AuthenticityKey> serializer() {
        return AuthenticityKeySerializer.INSTANCE;
    }
}
