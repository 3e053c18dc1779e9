/*
 * Flow of BaseTransactionState built from an upstream flow and transaction parameters. Each
 * collect wraps the downstream collector in a MappingFlowCollector that carries those parameters,
 * then collects the upstream through it.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionParameters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParameterizedFlow implements Flow<BaseTransactionState> {
    public final Flow source;
    public final TransactionParameters parameters;

    public ParameterizedFlow(Flow flow, TransactionParameters transactionParameters) {
        this.source = flow;
        this.parameters = transactionParameters;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new MappingFlowCollector(flowCollector, this.parameters), continuation);
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends; any other result means the
        // upstream finished and becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
