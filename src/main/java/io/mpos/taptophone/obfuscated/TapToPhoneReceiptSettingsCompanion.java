/*
 * Returns the single TapToPhoneReceiptSettingsSerializer instance as the KSerializer for
 * TapToPhoneReceiptSettings on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TapToPhoneReceiptSettingsCompanion {

    @NotNull
    public final KSerializer<TapToPhoneReceiptSettings> serializer() {
        return TapToPhoneReceiptSettingsSerializer.INSTANCE;
    }
}
