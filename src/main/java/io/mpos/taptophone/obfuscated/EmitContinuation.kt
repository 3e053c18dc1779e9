@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of DeviceEnrolledCollector.emit. On resume it calls emit again with
 * itself, so emit continues where it stopped.
 */
internal class EmitContinuation(
    @JvmField
    val flow: DeviceEnrolledCollector<*>,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so emit picks up from its saved state
        label = label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
