/*
 * Flow of BaseTransactionState built from a source flow, plus a merchant profile and transaction
 * parameters captured at construction.
 */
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
    /**
     * Upstream flow; it is collected afresh on every call to collect.
     */
    public final Flow source;
    public final MerchantProfile merchantProfile;
    public final TransactionParameters transactionParameters;

    public TransactionFlow(Flow source, MerchantProfile merchantProfile, TransactionParameters transactionParameters) {
        this.source = source;
        this.merchantProfile = merchantProfile;
        this.transactionParameters = transactionParameters;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.source.collect(new TransactionResponseCollector(collector, this.merchantProfile, this.transactionParameters), continuation);
        // Returns the suspension marker when collection suspends, so the caller resumes later. Any
        // other result means the source finished, which is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
