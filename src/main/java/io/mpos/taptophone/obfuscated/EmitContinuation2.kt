/*
 * Stores the result and state label of a suspended TransactionStatusCollector.emit call and, when
 * resumed, runs emit again with itself as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TransactionStatusCollector.emit; re-enters emit when resumed.
internal class EmitContinuation2(
    val collector: TransactionStatusCollector,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // The sign bit flags a resumption while the lower bits keep the state number.
        label = label or Int.MIN_VALUE
        // emit is reached through a cast reference that takes collector, value and continuation.
        return (TransactionStatusCollector::emit as Function3<TransactionStatusCollector, Any?, Continuation<Any?>, Any?>)
            .invoke(collector, null, this)
    }
}
