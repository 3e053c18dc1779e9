/*
 * Returns the shared TapToPhoneTransactionSerializer singleton as the KSerializer for
 * TapToPhoneTransaction, the same instance on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TapToPhoneTransactionSerializers {
    @NotNull
    public final KSerializer<TapToPhoneTransaction> serializer() {
        return TapToPhoneTransactionSerializer.INSTANCE;
    }
}
