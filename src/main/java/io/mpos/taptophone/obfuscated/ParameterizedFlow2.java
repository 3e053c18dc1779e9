/*
 * Wraps an upstream flow so that each collection runs through a new TransactionStateCollector
 * built from the transaction settings stored here. collect hands the downstream collector and
 * these values to that wrapper. It then returns the upstream's suspension marker unchanged, or
 * Unit once collection completes. Nothing runs until collect is called.
 */
package io.mpos.taptophone.obfuscated;

import android.app.Activity;

import io.mpos.taptophone.TransactionParameters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParameterizedFlow2 implements Flow<BaseTransactionState> {
    /**
     * Source flow; its items reach the downstream collector only through
     * TransactionStateCollector.
     */
    public final Flow upstream;
    public final TransactionParameters parameters;
    public final TapToPhoneFeature feature;
    public final String serialNumber;
    /**
     * A second collector, passed to TransactionStateCollector together with the downstream
     * collector.
     */
    public final FlowCollector eventCollector;
    public final Activity activity;
    public final boolean isPayByLinkEnabled;
    public final boolean isRetry;

    public ParameterizedFlow2(final Flow upstream, final TransactionParameters parameters, final TapToPhoneFeature feature, final String serialNumber, final FlowCollector eventCollector, final Activity activity, final boolean isPayByLinkEnabled, final boolean isRetry) {
        this.upstream = upstream;
        this.parameters = parameters;
        this.feature = feature;
        this.serialNumber = serialNumber;
        this.eventCollector = eventCollector;
        this.activity = activity;
        this.isPayByLinkEnabled = isPayByLinkEnabled;
        this.isRetry = isRetry;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        // A new wrapper is built on each call, so separate collections never share one wrapper
        // object.
        Object result = this.upstream.collect(new TransactionStateCollector(flowCollector, this.parameters, this.feature, this.serialNumber, this.eventCollector, this.activity, this.isPayByLinkEnabled, this.isRetry), continuation);
        // Returning the marker unchanged lets the caller's coroutine suspend; any other result
        // means the upstream collection has finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
