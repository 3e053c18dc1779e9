package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.MerchantInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow3 implements Flow<MerchantInformation> {
    public final MappingFlow source;

    public MappedFlow3(final MappingFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(final FlowCollector<? super MerchantInformation> flowCollector, final Continuation<? super Unit> continuation) {
        // Each collect wraps the downstream collector in a new MerchantInformationMapper. A suspension
        // marker is passed back unchanged, and any other result yields Unit.
        Object result = this.source.collect(new MerchantInformationMapper(flowCollector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
