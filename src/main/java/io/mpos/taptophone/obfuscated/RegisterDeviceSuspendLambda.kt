package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug

/**
 * Returns the raw registerDevice response, logged at debug level, without checking it.
 */
suspend fun registerDeviceWithSerial(
    repository: EnrollmentViewModel,
    readerModel: ReaderModel,
    list: List<Any>,
    pubKey: EnrollmentPubKey,
    otherPubKey: EnrollmentPubKey,
    id: String,
    str: String
): Any? {
    val request = repository.buildRegisterRequest(null, readerModel, list, pubKey, otherPubKey)
    val response = repository.api.registerDevice(id, str, request, null)
    logDebug("ServerGateway", "Register Device with serial Response: $response")
    return response
}
