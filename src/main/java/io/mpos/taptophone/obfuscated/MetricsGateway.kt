package io.mpos.taptophone.obfuscated

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import io.mpos.taptophone.internal.gateways.server.metrics.worker.MetricsWorker
import io.mpos.taptophone.logger.logDebug
import java.time.Duration
import java.util.UUID

class MetricsGateway(private val workManager: WorkManager) : MetricsQueue {

    /**
     * Trace points held until the next TransactionMetrics, which carries them and empties this
     * list.
     */
    private val metricsToReport = mutableListOf<TransactionTracePoint>()

    override fun getPendingMetrics(): MutableList<TransactionTracePoint> = metricsToReport

    /**
     * Any metric whose toWorkData returns null is dropped without being enqueued or logged.
     */
    override fun enqueueMetric(metrics: Metrics) {
        // Prepare data
        val inputData = when (metrics) {
            is TransactionTracePoint -> {
                // We can batch transaction trace points
                metricsToReport.add(metrics)
                // Returns before any work is enqueued, so a trace point only leaves with a
                // TransactionMetrics.
                return
            }
            is DeviceEnrolled -> MetricsDataFactory.toWorkData(metrics) ?: return
            is TransactionMetrics -> MetricsDataFactory.toWorkData(metrics.copy(tracePoints =
                metricsToReport.toList()
            ).also {
                // Cleared after the copy is taken, so each point is sent once; the list is emptied
                // even if toWorkData then returns null.
                metricsToReport.clear()
            })?: return
            is DeviceEnrolmentFailed -> MetricsDataFactory.toWorkData(metrics) ?: return
            is ReaderMessage -> MetricsDataFactory.toWorkData(metrics) ?: return
            else -> return
        }

        // OneTimeWorkRequest with a unique name for each metric
        val requestId = UUID.randomUUID().toString()

        // uniqueWorkPolicy: append the work request if work with the same name exists
        // tag: same tag on each work request so you can observe (all (success + failures)) at once
        // keepResultsForAtLeast: keeps finished work (successes and failures) queryable
        val workRequest = OneTimeWorkRequestBuilder<MetricsWorker>()
            .setInputData(inputData)
            .addTag("metrics")
            .keepResultsForAtLeast(Duration.ofMinutes(1))
            // backoff policy only applies to current request of the chain, not the whole chain
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                Duration.ofMinutes(1)
            )
            .apply {
                // the worker needs a network connection
                setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
            }
            .build()

        // A fresh UUID name means APPEND never finds existing work, so each request runs on its
        // own.
        workManager.enqueueUniqueWork(requestId, ExistingWorkPolicy.APPEND, workRequest)

        logDebug("MetricsGateway", "Metrics $metrics enqueued")
    }
}
