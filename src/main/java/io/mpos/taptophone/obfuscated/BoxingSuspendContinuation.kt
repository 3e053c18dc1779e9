@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes ReaderController.findReaders after a suspension and hands its outcome back to the caller
 * wrapped in a Result.
 */
internal class BoxingSuspendContinuation(
    private val owner: ReaderController,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit while keeping the lower bits of the stored state label intact.
        label = label or Int.MIN_VALUE
        val outcome = owner.findReaders(this)
        // The suspension marker is passed on unwrapped; any other value becomes Result.success.
        return if (outcome === COROUTINE_SUSPENDED) outcome else Result.success(outcome)
    }
}
