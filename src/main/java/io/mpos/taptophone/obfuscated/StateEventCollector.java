/*
 * Runs one of two callbacks for each emitted state: EnrollmentCompleted runs onSuccess, and
 * NoOpImpl runs onFailure. Any other Marker2, null included, throws NoWhenBranchMatchedException,
 * and a value that is not a Marker2 fails the cast. emit does not suspend and returns Unit once
 * the callback returns.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateEventCollector implements FlowCollector {
    public final Function0 onSuccess;
    public final Function0 onFailure;

    public StateEventCollector(Function0 onSuccess, Function0 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Marker2 state = (Marker2) value;
        if (state instanceof EnrollmentCompleted) {
            onSuccess.invoke();
        } else if (state instanceof NoOpImpl) {
            onFailure.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
