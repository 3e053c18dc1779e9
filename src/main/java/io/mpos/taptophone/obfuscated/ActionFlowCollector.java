package io.mpos.taptophone.obfuscated;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for HomeNavigation values.
 */
public final class ActionFlowCollector implements FlowCollector<NavigationTarget> {
    
    public final Function0<Unit> onAction;
    
    public ActionFlowCollector(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
    
    @Override
    public Object emit(NavigationTarget value, Continuation<? super Unit> $completion) {
        // Only HomeNavigation is handled. Any other NavigationTarget subtype throws, so each new
        // subtype needs its own branch here.
        if (value instanceof HomeNavigation) {
            this.onAction.invoke();
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
