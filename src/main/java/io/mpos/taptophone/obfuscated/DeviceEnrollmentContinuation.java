package io.mpos.taptophone.obfuscated;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Holds the suspended state of {@link TtpUiProviderImpl#isDeviceEnrolled}. */
public final class DeviceEnrollmentContinuation extends ContinuationImpl {
    /**
     * Holds the value delivered on resumption. isDeviceEnrolled reads it when it is re-entered
     * with this continuation.
     */
    public Object result;
    public final TtpUiProviderImpl provider;
    public int label;

    public DeviceEnrollmentContinuation(TtpUiProviderImpl provider, Continuation completion) {
        super(completion);
        this.provider = provider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.provider.isDeviceEnrolled(this);
    }
}
