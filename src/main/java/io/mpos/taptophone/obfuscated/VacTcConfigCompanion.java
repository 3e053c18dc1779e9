/*
 * Returns the shared VacTcConfigSerializer instance that encodes and decodes VacTcConfig.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VacTcConfigCompanion {
    @NotNull
    public final KSerializer<VacTcConfig> serializer() {
        return VacTcConfigSerializer.INSTANCE;
    }
}
