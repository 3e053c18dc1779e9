/*
 * Returns the shared DeviceMerchantMismatchSerializer singleton, so every call yields the same
 * serializer instance.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceMerchantMismatchSerializers {
    @NotNull
    public final KSerializer<DeviceMerchantMismatch> serializer() {
        return DeviceMerchantMismatchSerializer.INSTANCE;
    }
}
