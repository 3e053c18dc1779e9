/*
 * Stores the state a suspended emit call needs: the collector to call back, the result it was
 * resumed with, and a label that tracks its progress.
 */
package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes LocalInformationMapper.emit after it suspended.
public class CollectContinuation(collector: LocalInformationMapper, completion: Continuation<Any?>?) : ContinuationImpl(completion){
    @JvmField
    val collector: LocalInformationMapper = collector
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so emit is re-entered with a flagged label.
        this.label = label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
