@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TapToPhoneFeature.fetchReaderConfig; re-enters the call when resumed.
internal class SessionCallContinuation(
    val feature: io.mpos.taptophone.obfuscated.TapToPhoneFeature,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // The sign bit marks this call as a resume, so the call continues from label.
        label = label or Int.MIN_VALUE
        // The arguments are ignored when resuming, so placeholders are passed
        val outcome = (TapToPhoneFeature::fetchReaderConfig as Function6<TapToPhoneFeature, String?, String?, Int, Int, Continuation<Any?>, Any?>)
            .invoke(feature, null, null, 0, 0, this)
        // The suspension marker is passed up unchanged so that the caller suspends too.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }

        // The raw value is handed back; the caller wraps it in a Result
        return outcome
    }
}
