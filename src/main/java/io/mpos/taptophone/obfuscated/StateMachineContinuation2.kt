/*
 * Holds resume state for KicGateway.checkEligibility. On resumption, invokeSuspend stores the
 * result, sets label's top bit (Int.MIN_VALUE), and calls checkEligibility again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation2(
    val owner: KicGateway,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var delegate: KicGateway? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.checkEligibility(this)
    }
}
