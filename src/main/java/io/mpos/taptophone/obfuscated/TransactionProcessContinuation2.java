/*
 * Saved state of a suspended KicGateway.startTransaction call. Its fields keep values across
 * suspension points, along with the resumed value and the state label. On resumption,
 * invokeSuspend stores the value, sets the label's sign bit and calls startTransaction again with
 * itself. Every other argument is passed as null, so the resumed call depends on the state held
 * here.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionParameters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Holds the suspended state of {@link KicGateway#startTransaction}. */
public final class TransactionProcessContinuation2 extends ContinuationImpl {
    public KicGateway gateway;
    public Object spilledValue;
    public TransactionParameters transactionParameters;
    public String spilledText;
    public String otherSpilledText;
    public TapToPhoneReceiptSettings receiptSettings;
    public ResultUnwrapper resultUnwrapper;
    public boolean spilledFlag;
    public Object result;
    public final KicGateway owner;
    public int label;

    /**
     * completion is the caller's continuation, which receives the final result.
     */
    public TransactionProcessContinuation2(KicGateway owner, ContinuationImpl completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.startTransaction(null, null, null, null, null, false, this);
    }
}
