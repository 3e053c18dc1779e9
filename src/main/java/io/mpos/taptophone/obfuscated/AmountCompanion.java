/*
 * Returns a newly built AmountSerializer on every serializer() call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AmountCompanion {
    @NotNull
    public final KSerializer<Amount> serializer() {
        return new AmountSerializer();
    }
}
