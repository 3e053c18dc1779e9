/*
 * Each collect call subscribes to the upstream flow with a DeviceEnrolledCollector3 built around
 * the given collector, so upstream values reach the caller only through that wrapper.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertingFlow
        implements Flow {
    public final Flow upstream;

    public ConvertingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult = this.upstream.collect(new DeviceEnrolledCollector3(collector), continuation);
        // A suspended collect must hand COROUTINE_SUSPENDED back unchanged so the caller resumes
        // later. Any other result means collection finished, which is reported as Unit.
        if (collectResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
