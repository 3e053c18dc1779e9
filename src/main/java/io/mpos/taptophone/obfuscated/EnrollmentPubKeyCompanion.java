/*
 * Hands out the shared EnrollmentPubKeySerializer.INSTANCE as the serializer for EnrollmentPubKey.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentPubKeyCompanion {
    @NotNull
    public final KSerializer<EnrollmentPubKey> serializer() {
        return EnrollmentPubKeySerializer.INSTANCE;
    }
}
