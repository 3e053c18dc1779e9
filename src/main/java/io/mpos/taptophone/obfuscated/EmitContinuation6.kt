@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [StatusCollector.emit], holding its result and label between suspensions. */
class EmitContinuation6(
    @JvmField val collector: StatusCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    /**
     * Records the suspension point in emit. Its sign bit doubles as a resume flag.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, so emit continues from the stored
        // label instead of starting again.
        label = label or Int.MIN_VALUE
        // Re-enter emit with this continuation so it resumes at the stored label
        return (StatusCollector::emit as (StatusCollector, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
    }
}
