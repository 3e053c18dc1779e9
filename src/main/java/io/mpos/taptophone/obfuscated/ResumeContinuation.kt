/*
 * Continuation that, on resume, stores the result, flags its label and calls enrollDeviceInternal
 * again with itself, so that function continues from the step recorded in label. The suppression
 * lets this file extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    val tapToPhoneProviderImpl: TapToPhoneProviderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed function that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return tapToPhoneProviderImpl.enrollDeviceInternal(null, this)
    }
}
