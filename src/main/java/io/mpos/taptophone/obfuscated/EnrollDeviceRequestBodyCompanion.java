/*
 * Java-side companion through which callers obtain the kotlinx.serialization serializer for
 * EnrollDeviceRequestBody.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EnrollDeviceRequestBodyCompanion {
    /**
     * Returns the shared EnrollDeviceRequestBodySerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<EnrollDeviceRequestBody> serializer() {
        return EnrollDeviceRequestBodySerializer.INSTANCE;
    }
}
