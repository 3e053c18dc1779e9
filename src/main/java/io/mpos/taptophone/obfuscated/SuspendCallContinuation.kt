/*
 * Keeps resume state for TapToPhoneFeature.reRegisterDevice. invokeSuspend stores the result, then
 * re-enters that method with six null arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of [TapToPhoneFeature.reRegisterDevice].
 */
internal class SuspendCallContinuation(
    private val processor: TapToPhoneFeature,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateBits: Int = 0
    var result: Result<Any?>? = null
    /**
     * These start as null, and invokeSuspend never touches them, so any values kept here survive
     * each re-entry unchanged.
     */
    var readerInfo: EnrollmentError? = null
    var readerSession: ResultUnwrapper? = null
    var name: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit; any lower bits of stateBits are kept.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return this.processor.reRegisterDevice(
            null,
            null,
            null,
            null,
            null,
            null,
            this as Continuation<*>,
        )
    }
}
