/*
 * Re-registers a device under a known serial number. It builds the enrollment request from the
 * reader model and keys, sends it through the repository's enrollment service, then logs and
 * returns the response.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug
import retrofit2.Response

internal suspend fun registerDeviceWithSerial(
    repository: EnrollmentRepository,
    readerModel: ReaderModel,
    keyList: List<String>,
    authenticityKey: EnrollmentPubKey,
    keyAgreementKey: EnrollmentPubKey,
    merchantId: String,
    serialNumber: String
): Response<EnrollDeviceResponseBody> {
    val request = EnrollmentRepository.buildEnrollmentRequest(repository, null, readerModel, keyList, authenticityKey, keyAgreementKey)
    // The Retrofit Response is returned as is, so callers must check its success and body
    // themselves.
    val response = repository.enrollmentService.reregisterDevice(merchantId, serialNumber, request, null)
    logDebug("ServerGateway", "Register Device with serial Response: $response")
    return response
}
