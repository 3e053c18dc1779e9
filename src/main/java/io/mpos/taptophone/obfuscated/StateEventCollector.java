package io.mpos.taptophone.obfuscated;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateEventCollector implements FlowCollector {
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public StateEventCollector(Function0 onFirstAction, Function0 onSecondAction) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Marker2 state = (Marker2) value;
        if (state instanceof EnrollmentCompleted) {
            onFirstAction.invoke();
        } else if (state instanceof NoOpImpl) {
            onSecondAction.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
