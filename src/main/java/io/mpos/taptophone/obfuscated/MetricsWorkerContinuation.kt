/*
 * Keeps the suspended state of MetricsWorker.doWork, namely its result, state label and two saved
 * values, and on resumption calls doWork again with itself as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import android.os.Parcel
import io.mpos.taptophone.internal.gateways.server.metrics.worker.MetricsWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of MetricsWorker.doWork; re-enters doWork when resumed.
internal class MetricsWorkerContinuation(
    val worker: MetricsWorker,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * These are slots doWork can use to keep a worker and a Parcel across a suspension, and this
     * class never sets them.
     */
    var savedWorker: MetricsWorker? = null
    var savedParcel: android.os.Parcel? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (MetricsWorker::doWork as Function2<MetricsWorker, Continuation<Any?>, Any?>)
            .invoke(worker, this)
    }
}
