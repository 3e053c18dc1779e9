/*
 * Continuation for EnrollmentViewModel2.enroll: on resume it stores the result and re-enters
 * enroll with null, false and itself, carrying the saved result, label and delegate.
 */
package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendingContinuation(private val owner: EnrollmentViewModel2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    public var delegate: EnrollmentViewModel2? = null

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return owner.enroll(null, false, this)
    }
}
