/*
 * Saved state of a suspended TapToPhoneFeature.invoke call, keeping values across suspension
 * points along with the resumed value and the state label. On resumption, invokeSuspend stores the
 * value, sets the label's sign bit and re-enters invoke. It passes null as the first argument and
 * itself as the continuation.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Holds the suspended state of {@link TapToPhoneFeature#invoke}. */
public final class WorkflowSuspendContinuation extends ContinuationImpl {
    public TapToPhoneFeature savedFeature;
    public Object spilledValue;
    public Object otherSpilledValue;
    public ResultUnwrapper resultUnwrapper;
    public Object result;
    public final TapToPhoneFeature feature;
    public int label;

    public WorkflowSuspendContinuation(TapToPhoneFeature feature, ContinuationImpl completion) {
        super((Continuation) completion);
        this.feature = feature;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.feature.invoke(null, this);
    }
}
