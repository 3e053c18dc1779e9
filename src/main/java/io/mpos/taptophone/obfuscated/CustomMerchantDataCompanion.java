/*
 * Java-side companion whose serializer() supplies the kotlinx.serialization serializer for
 * CustomMerchantData.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomMerchantDataCompanion {
    /**
     * Returns the shared CustomMerchantDataSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<CustomMerchantData> serializer() {
        return CustomMerchantDataSerializer.INSTANCE;
    }
}
