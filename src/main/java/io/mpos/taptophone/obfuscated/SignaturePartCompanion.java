/*
 * Returns the single SignaturePartSerializer instance as the KSerializer for SignaturePart on
 * every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SignaturePartCompanion {

    @NotNull
    public final KSerializer<SignaturePart> serializer() {
        return SignaturePartSerializer.INSTANCE;
    }
}
