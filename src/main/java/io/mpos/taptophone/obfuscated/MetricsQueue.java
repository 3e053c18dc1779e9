/*
 * Two calls: enqueueMetric accepts any Metrics, and getPendingMetrics returns the waiting trace
 * points.
 */
package io.mpos.taptophone.obfuscated;

/**
 * Queues metrics for the backend; trace points wait in pendingMetrics for the next transaction metrics.
 */
public interface MetricsQueue {
    void enqueueMetric(Metrics metrics);

    java.util.List<TransactionTracePoint> getPendingMetrics();
}
