// Stand-in for the shared mpos library, which can't be had here: the body of a transaction
// metrics report posted to the backend.
package io.mpos.shared.processors.payworks.services.response.dto

import kotlinx.serialization.Serializable

@Serializable
data class BackendMetricsDTO(
    val date: String,
    val tracePoints: List<TracePoint>,
    val accessory: Accessory,
    val transaction: Transaction,
    val operatingSystem: String,
    val deviceStatus: String,
    val memoryUsage: MemoryUsage,
) {
    @Serializable
    data class TracePoint(
        val category: String?,
        val action: String?,
        val time: String?,
        val error: String?,
        val info: String?,
    )

    @Serializable
    data class Accessory(
        val serialNumber: String,
        val readerModel: String,
        val connection: String,
    )

    @Serializable
    data class Transaction(
        val identifier: String?,
        val session: String?,
    )

    @Serializable
    data class MemoryUsage(
        val usedBytes: String,
        val maxBytes: String,
    )
}
