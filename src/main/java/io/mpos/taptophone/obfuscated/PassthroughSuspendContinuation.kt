/*
 * Resumes LocalInformationRepository.loadVacDeviceId by calling it again with this continuation,
 * which holds the resumed result and a label with its sign bit set. Whatever the call returns,
 * including the suspension marker, is passed back unwrapped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PassthroughSuspendContinuation(
    private val owner: LocalInformationRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadVacDeviceId(this)
    }
}
