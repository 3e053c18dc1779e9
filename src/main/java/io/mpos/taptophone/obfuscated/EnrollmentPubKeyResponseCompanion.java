/*
 * Java-side companion through which callers obtain the kotlinx.serialization serializer for
 * EnrollmentPubKeyResponse.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentPubKeyResponseCompanion {
    /**
     * Returns the shared EnrollmentPubKeyResponseSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<EnrollmentPubKeyResponse> serializer() {
        return EnrollmentPubKeyResponseSerializer.INSTANCE;
    }
}
