package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug
import retrofit2.Response

/**
 * Returns the raw registerDevice response, logged at debug level, without checking it.
 */
internal suspend fun registerDeviceWithSerial(
    repository: EnrollmentRepository,
    readerModel: ReaderModel,
    list: List<String>,
    pubKey: EnrollmentPubKey,
    otherPubKey: EnrollmentPubKey,
    id: String,
    str: String
): Response<EnrollDeviceResponseBody> {
    val request = EnrollmentRepository.buildEnrollmentRequest(repository, null, readerModel, list, pubKey, otherPubKey)
    val response = repository.enrollmentService.reregisterDevice(id, str, request, null)
    logDebug("ServerGateway", "Register Device with serial Response: $response")
    return response
}
