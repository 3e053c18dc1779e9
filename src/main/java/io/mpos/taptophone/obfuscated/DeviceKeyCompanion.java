/*
 * Returns the single DeviceKeySerializer instance as the KSerializer for DeviceKey on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceKeyCompanion {

    @NotNull
    public final KSerializer<DeviceKey> serializer() {
        return DeviceKeySerializer.INSTANCE;
    }
}
