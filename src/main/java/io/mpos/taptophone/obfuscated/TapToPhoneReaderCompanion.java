/*
 * Returns the single TapToPhoneReaderSerializer instance as the KSerializer for TapToPhoneReader
 * on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TapToPhoneReaderCompanion {

    @NotNull
    public final KSerializer<TapToPhoneReader> serializer() {
        return TapToPhoneReaderSerializer.INSTANCE;
    }
}
