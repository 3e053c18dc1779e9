/*
 * Turns a flow of LocalInformation records into a flow of MerchantProfile. Each collect subscribes
 * upstream with a LocalInformationMapper wrapped around the caller's collector, so the caller
 * receives what that mapper emits. Nothing runs until collect is called, and every call starts a
 * new upstream collection.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.LocalInformationOuterClass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow
        implements Flow<MerchantProfile> {
    public final Flow<LocalInformationOuterClass.LocalInformation> upstream;

    public MappingFlow(Flow<LocalInformationOuterClass.LocalInformation> upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector<? super MerchantProfile> collector, Continuation<? super Unit> continuation) {
        Object result = this.upstream.collect(new LocalInformationMapper(collector), continuation);
        // Passing COROUTINE_SUSPENDED through tells the caller to wait for resumption. Any
        // completed result becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
