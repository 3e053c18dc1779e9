/*
 * Returns the ErrorDetails serializer from its lazy holder, which builds it on the first call and
 * reuses it afterwards.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorDetailsSerializers {
    @NotNull
    public final KSerializer<ErrorDetails> serializer() {
        return (KSerializer) ErrorDetails.serializerLazy.getValue();
    }
}
