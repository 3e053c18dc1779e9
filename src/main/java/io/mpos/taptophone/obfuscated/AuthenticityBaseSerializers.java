/*
 * Returns the KSerializer for AuthenticityBase from its lazy holder, which builds the serializer
 * on first request and hands back the same instance afterwards.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthenticityBaseSerializers {
    @NotNull
    public final KSerializer<AuthenticityBase> serializer() {
        return (KSerializer) AuthenticityBase.serializerLazy.getValue();
    }
}
