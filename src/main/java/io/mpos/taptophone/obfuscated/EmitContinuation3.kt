/*
 * Keeps resume state for DeviceEnrolledCollector3.emit. invokeSuspend stores the result, then
 * re-enters emit with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of [DeviceEnrolledCollector3.emit].
 */
internal class EmitContinuation3(
    private val owner: DeviceEnrolledCollector3,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit; any lower bits of label are kept.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
