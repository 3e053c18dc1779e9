/*
 * Returns the single GeneralErrorDetailsSerializer instance as the KSerializer for
 * GeneralErrorDetails on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GeneralErrorDetailsCompanion {

    @NotNull
    public final KSerializer<GeneralErrorDetails> serializer() {
        return GeneralErrorDetailsSerializer.INSTANCE;
    }
}
