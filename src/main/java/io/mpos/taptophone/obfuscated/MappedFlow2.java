/*
 * Flow of MerchantConfiguration. Collecting it collects the wrapped MappingFlow through a
 * MerchantConfigurationCollector that wraps the downstream collector, so each value passes through
 * that collector first.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.MerchantConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow2 implements Flow<MerchantConfiguration> {
    public final MappingFlow source;

    public MappedFlow2(MappingFlow mappingFlow) {
        this.source = mappingFlow;
    }

    @Override
    public final Object collect(FlowCollector<? super MerchantConfiguration> flowCollector, Continuation<? super Unit> continuation) {
        Object result = this.source.collect(new MerchantConfigurationCollector(flowCollector), continuation);
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends; any other result means
        // collection finished and becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
