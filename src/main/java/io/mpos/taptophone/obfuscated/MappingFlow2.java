/*
 * Cold Flow: each collect forwards the source's values through a new TransactionStatusCollector2.
 * That collector is built from the downstream collector and the TapToPhoneProviderImpl.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow2 implements Flow {
    public final Flow source;
    public final TapToPhoneProviderImpl mapper;

    public MappingFlow2(Flow source, TapToPhoneProviderImpl mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.source.collect(new TransactionStatusCollector2(collector, this.mapper), continuation);
        // A suspended collection returns the suspension marker unchanged; otherwise completion is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
