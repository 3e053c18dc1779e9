/*
 * Java-side companion that gives encoders and decoders the serializer for DeviceEnrolmentFailedDto
 * via serializer().
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceEnrolmentFailedDtoCompanion {
    /**
     * Returns the shared DeviceEnrolmentFailedDtoSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<DeviceEnrolmentFailedDto> serializer() {
        return DeviceEnrolmentFailedDtoSerializer.INSTANCE;
    }
}
