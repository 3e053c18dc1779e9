/*
 * Keeps resume state for KernelAppChecker.checkKernelAppInstalled. invokeSuspend stores the
 * result, then re-enters that method with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of [KernelAppChecker.checkKernelAppInstalled].
 */
internal class OwnerStateContinuation(
    private val owner: KernelAppChecker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateBits: Int = 0
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit; any lower bits of stateBits are kept.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return this.owner.checkKernelAppInstalled(this)
    }
}
