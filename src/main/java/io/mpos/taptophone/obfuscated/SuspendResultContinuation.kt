@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation(
    private val owner: ReaderController,
    completion: ContinuationImpl?,
): ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so the owner picks up from its saved state
        label = label or Integer.MIN_VALUE
        // Calls runSessionWithArgs again with this continuation, so it resumes where it suspended.
        // A suspension marker is passed up untouched, and a finished value is returned as it is.
        return owner.runSessionWithArgs(
            null,
            null,
            0,
            0,
            this
        )
    }
}
