/*
 * Flow that, on each collect call, wraps the caller's collector in a TransactionStatusCollector
 * that also gets the provider, then collects the upstream through it.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWithErrorMapper implements Flow {
    public final Flow upstream;
    public final TapToPhoneProviderImpl provider;

    public FlowWithErrorMapper(Flow flow, TapToPhoneProviderImpl tapToPhoneProviderImpl) {
        this.upstream = flow;
        this.provider = tapToPhoneProviderImpl;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = upstream.collect(new TransactionStatusCollector(flowCollector, provider), continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other result
        // becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
