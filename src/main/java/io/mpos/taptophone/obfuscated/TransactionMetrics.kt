/*
 * Metrics record of a transaction's identifier, optional session, status, merchant, serial number
 * and trace points.
 */
package io.mpos.taptophone.obfuscated

data class TransactionMetrics(
    val identifier: String,
    val session: String?,
    val status: String,
    val merchantId: String,
    val serialNumber: String,
    val tracePoints: List<TransactionTracePoint>
) : Metrics
