/*
 * Continuation object that resumes KicGateway.requestJwtToken with its owner, keeping the result
 * and a label between suspensions.
 */
package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FcStateContinuation(val owner: KicGateway, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower label bits.
        this.label = this.label or Int.MIN_VALUE
        return KicGateway.requestJwtToken(this.owner, this)
    }
}
