/*
 * Continuation state for a suspended KicGateway.registerDevice call. Its fields keep values across
 * the suspension. On resume it stores the result and re-enters registerDevice.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val owner: KicGateway,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var source: KicGateway? = null
    var request: EnrollDeviceResponseBody? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in the sign bit flags a resumption while leaving the lower bits unchanged.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.registerDevice(null, this)
    }
}
