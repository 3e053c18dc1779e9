/*
 * Flow that, when collected, wraps the downstream collector in a DeviceEnrolledCollector and
 * collects the upstream flow into it.
 */
package io.mpos.taptophone.obfuscated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;

    public MappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        DeviceEnrolledCollector wrappedCollector = new DeviceEnrolledCollector(collector);
        Object result = this.upstream.collect(wrappedCollector, continuation);
        // If the upstream collection suspended, its suspension marker is returned so the caller
        // suspends too; otherwise the finished collection yields Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }
}
