/*
 * Exposes the kotlinx.serialization serializer for CreateRandomUniqueDeviceIdResponse, always the
 * shared CreateRandomUniqueDeviceIdResponseSerializer singleton.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateRandomUniqueDeviceIdResponseCompanion {
    
    @NotNull
    public final KSerializer<CreateRandomUniqueDeviceIdResponse> serializer() {
        return CreateRandomUniqueDeviceIdResponseSerializer.INSTANCE;
    }
}
