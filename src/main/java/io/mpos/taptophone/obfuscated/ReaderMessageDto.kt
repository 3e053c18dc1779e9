/*
 * Serializable metrics record holding a reader's model, serial number, message type and text,
 * tagged MESSAGE by default.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class ReaderMessageDto(
    override val metricsType: EnrollmentStatus = EnrollmentStatus.MESSAGE,
    val readerModel: ReaderModel,
    val serialNumber: String,
    val messageType: String,
    val message: String,
) : MetricsDTO()
