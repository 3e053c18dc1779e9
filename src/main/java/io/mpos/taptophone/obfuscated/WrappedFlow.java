/*
 * Flow of Boolean built on an upstream flow of LocalInformation messages. Each collect wraps the
 * caller's collector in a DeviceEnrolledCollector2 and collects the upstream through it. Upstream
 * items therefore reach the caller only through that wrapper.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.LocalInformationOuterClass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow<Boolean> {
    public final Flow<LocalInformationOuterClass.LocalInformation> upstream;

    public WrappedFlow(Flow<LocalInformationOuterClass.LocalInformation> flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector<? super Boolean> flowCollector, Continuation<? super Unit> continuation) {
        Object result = upstream.collect(new DeviceEnrolledCollector2(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
