package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionParameters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Nothing runs until collect. Each collection wraps the downstream collector in a new
 * TransactionResponseCollector that shares the same merchant profile and parameters.
 */
public final class TransactionFlow implements Flow<BaseTransactionState> {
    public final Flow source;
    public final MerchantProfile mapper;
    public final TransactionParameters transactionParameters;

    public TransactionFlow(Flow source, MerchantProfile mapper, TransactionParameters transactionParameters) {
        this.source = source;
        this.mapper = mapper;
        this.transactionParameters = transactionParameters;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object objCollect = this.source.collect(new TransactionResponseCollector(collector, this.mapper, this.transactionParameters), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result
        // means collection has finished and is reported as Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
