package io.mpos.taptophone.obfuscated;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for HomeNavigation values.
 */
public final class ActionFlowCollector implements FlowCollector<HomeNavigation> {
    
    public final Function0<Unit> onAction;
    
    public ActionFlowCollector(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
    
    @Override
    public Object emit(HomeNavigation value, Continuation<? super Unit> $completion) {
        // Only NavigateHome is handled. Any other HomeNavigation subtype throws, so each new
        // subtype needs its own branch here.
        if (value instanceof NavigateHome) {
            this.onAction.invoke();
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
