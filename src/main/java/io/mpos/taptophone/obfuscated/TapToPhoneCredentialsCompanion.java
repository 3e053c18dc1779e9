/*
 * Returns the single TapToPhoneCredentialsSerializer instance as the KSerializer for
 * TapToPhoneCredentials on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TapToPhoneCredentialsCompanion {

    @NotNull
    public final KSerializer<TapToPhoneCredentials> serializer() {
        return TapToPhoneCredentialsSerializer.INSTANCE;
    }
}
