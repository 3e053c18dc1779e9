@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes a suspended emit; the sign bit of label marks a resumed call.
class EmitFlowContinuation(
    val flow: DeviceEnrolledCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so emit can read the outcome of the suspended step when it resumes.
        this.result = result
        // The set sign bit tells emit this is a resumption, not a fresh call; it must be set
        // before calling emit.
        label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
