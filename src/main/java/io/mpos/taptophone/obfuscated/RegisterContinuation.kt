/*
 * Continuation state for a suspended TapToPhoneFeature.checkEligibility call. Its fields keep the
 * failure state and unwrapper across suspension. Resuming stores the result and calls
 * checkEligibility again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RegisterContinuation(
    val owner: TapToPhoneFeature,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var payload: EnrollmentFailureState? = null
    var source: ResultUnwrapper? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit to mark a resumption and keeps the remaining bits.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.checkEligibility(this)
    }
}
