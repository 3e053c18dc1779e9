/*
 * Holds the suspended state of CoroutineOperation.execute: a saved context and value, the resume
 * result and a label, and on resumption sends control back into execute through this object.
 */
package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [CoroutineOperation.execute].
 */
internal class ExecuteContinuation(
    val operation: CoroutineOperation,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var savedContext: SuspendedContext? = null
    @JvmField
    var savedValue: SuspendedValue? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The label keeps its low bits and gains its sign bit; execute is then re-entered with
        // null arguments, so this object carries the state.
        this.label = this.label or Int.MIN_VALUE
        return operation.execute(null, null, this)
    }
}
