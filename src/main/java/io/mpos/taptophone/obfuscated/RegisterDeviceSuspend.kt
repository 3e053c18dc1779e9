/*
 * Registers a device with the enrollment service through a callable suspend object. It builds the
 * enrollment request once from the gateway, serial number, reader model and keys, then posts it
 * for the merchant. An HttpException with code 401 triggers one retry of the same request after a
 * three-second delay. Any other HTTP code is rethrown, other exception types pass through
 * untouched, and a failure on the retry propagates. Each response is logged at debug under the
 * ServerGateway tag.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.logger.logWarn
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response

internal class RegisterDeviceSuspend(
    private val gateway: EnrollmentRepository,
    private val serialNumber: String,
    private val readerModel: ReaderModel,
    private val keyList: List<String>,
    private val authenticityKey: EnrollmentPubKey,
    private val keyAgreementKey: EnrollmentPubKey,
    private val merchantId: String,
) {
    suspend operator fun invoke(): Response<EnrollDeviceResponseBody> {
        // The request is built before the try, so the retry sends exactly the same request without
        // rebuilding it.
        val enrollmentRequest =
            EnrollmentRepository.buildEnrollmentRequest(
                gateway,
                serialNumber,
                readerModel,
                keyList,
                authenticityKey,
                keyAgreementKey
            )

        val response: Response<EnrollDeviceResponseBody> = try {
            gateway.enrollmentService.registerDevice(
                merchantId,
                enrollmentRequest,
                null
            ).also {
                logDebug("ServerGateway", "Register Device and generate serial Response: $it")
            }
        } catch (httpException: HttpException) {
            // An unauthorized response is retried once after a short pause
            when (httpException.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val unauthorizedError = "Error (${HttpURLConnection.HTTP_UNAUTHORIZED}) while registering device, trying again in 3 seconds"
                    logWarn("ServerGateway", unauthorizedError)

                    // delay suspends the coroutine rather than blocking the thread, and
                    // cancellation during the wait ends the call.
                    delay(3000L)

                    logDebug("ServerGateway", "Retrying register device with serial")
                    // This runs inside the catch block, so a second 401 propagates as an exception
                    // instead of retrying again. Its response is returned straight from invoke.
                    return gateway.enrollmentService.registerDevice(
                        merchantId,
                        enrollmentRequest,
                        null
                    ).also {
                        logDebug("ServerGateway", "Register Device and generate serial Response: $it")
                    }
                }

                else -> throw httpException
            }
        }
        // Reached only when the first attempt succeeded without throwing.
        return response
    }
}
