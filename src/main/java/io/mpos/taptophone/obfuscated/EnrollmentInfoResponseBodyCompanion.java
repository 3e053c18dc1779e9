/*
 * Returns the shared EnrollmentInfoResponseBodySerializer instance that encodes and decodes
 * EnrollmentInfoResponseBody.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentInfoResponseBodyCompanion {
    @NotNull
    public final KSerializer<EnrollmentInfoResponseBody> serializer() {
        return EnrollmentInfoResponseBodySerializer.INSTANCE;
    }
}
