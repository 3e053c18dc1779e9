/*
 * Exposes the serializer for PaymentDetailsDto, always the shared PaymentDetailsDtoSerializer
 * singleton.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentDetailsDtoCompanion {
    
    @NotNull
    public final KSerializer<PaymentDetailsDto> serializer() {
        return PaymentDetailsDtoSerializer.INSTANCE;
    }
}
