/*
 * Runs the enrollment server calls for a merchant: fetching the enrollment state and registering a
 * device, with a second registration path. Each public method switches to the injected scope's
 * coroutine context, wraps a suspend block and a mapper in a ServerCallLambda, and invokes it at
 * once, returning its Outcome. Each ServerCallLambda also receives this repository. The companion
 * holds the mappers and builds the device registration request from device info and key
 * references.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Takes its collaborators as public values, and the registration blocks and ServerCallLambda are
 * handed this repository object.
 */
internal class EnrollmentRepository(
    val deviceInfoProvider: DeviceManufacturer,
    val scope: CoroutineScope,
    val enrollmentService: EnrollmentApi,
    val json: Json
) {
    /**
     * statusRequest(merchantId) is evaluated to produce the block. toEnrollmentResult then turns
     * the EnrollmentInfoResponseBody into the EnrollmentInfo that the Outcome carries.
     */
    suspend fun fetchEnrollmentState(merchantId: String): Outcome<EnrollmentInfo> {
        // The call runs under scope.coroutineContext, so any dispatcher in that context replaces
        // the caller's.
        return withContext(
            scope.coroutineContext
        ) {
            ServerCallLambda(
                block = statusRequest(merchantId),
                mapper = ::toEnrollmentResult,
                config = this@EnrollmentRepository
            )()
        }
    }

    suspend fun submitEnrollment(
        serialNumber: String,
        readerModel: ReaderModel,
        keyList: List<String>,
        authenticityKey: EnrollmentPubKey,
        keyAgreementKey: EnrollmentPubKey,
        merchantId: String
    ): Outcome<EnrollDeviceResponseBody> {
        return withContext(
            scope.coroutineContext
        ) {
            // RegisterDeviceSuspend captures the arguments with serialNumber second, and its
            // invoke is passed as a bound reference. identityNetworkResult returns the response
            // unchanged.
            ServerCallLambda(
                block = RegisterDeviceSuspend(this@EnrollmentRepository, serialNumber, readerModel, keyList, authenticityKey, keyAgreementKey, merchantId)::invoke,
                mapper = ::identityNetworkResult,
                config = this@EnrollmentRepository
            )()
        }
    }

    suspend fun submitEnrollmentFallback(
        serialNumber: String, readerModel: ReaderModel, keyList: List<String>,
        authenticityKey: EnrollmentPubKey, keyAgreementKey: EnrollmentPubKey, merchantId: String
    ): Outcome<EnrollDeviceResponseBody> {
        return withContext(
            scope.coroutineContext
        ) {
            // Unlike submitEnrollment, this block is a lambda that calls registerDeviceWithSerial
            // with serialNumber as the last argument. The argument order therefore differs between
            // the two paths and must be kept when editing either one.
            ServerCallLambda(
                block = suspend {
                    registerDeviceWithSerial(
                        this@EnrollmentRepository,
                        readerModel,
                        keyList,
                        authenticityKey,
                        keyAgreementKey,
                        merchantId,
                        serialNumber
                ) },
                mapper = ::unwrapNetworkResult,
                config = this@EnrollmentRepository
            )()
        }
    }

    companion object {
        /**
         * Copies the base URL and rebuilds each server key field by field; a missing key stays
         * null instead of causing a failure.
         */
        private fun toEnrollmentResult(response: EnrollmentInfoResponseBody): EnrollmentInfo {
            return EnrollmentInfo(
                serverBaseUrl = response.serverBaseUrl,
                serverEncPubKey = response.serverEncPubKey?.let {
                    EnrollmentPubKey(
                        it.curve, it.keyId,
                        it.keyType, it.usage, it.xCoordinate, it.yCoordinate
                    )
                },
                serverAuthPubKey = response.serverAuthPubKey?.let {
                    EnrollmentPubKey(
                        it.curve, it.keyId,
                        it.keyType, it.usage, it.xCoordinate, it.yCoordinate
                    )
                }
            )
        }

        /**
         * Both mappers return the response as is, so the Outcome carries the server body directly.
         */
        private fun identityNetworkResult(response: EnrollDeviceResponseBody): EnrollDeviceResponseBody {
            return response
        }

        private fun unwrapNetworkResult(response: EnrollDeviceResponseBody): EnrollDeviceResponseBody {
            return response
        }

        /**
         * Build enrollment request body
         */
        fun buildEnrollmentRequest(
            repository: EnrollmentRepository,
            serialNumber: String?,
            readerModel: ReaderModel,
            keyList: List<String>,
            authenticityKey: EnrollmentPubKey,
            keyAgreementKey: EnrollmentPubKey
        ): EnrollDeviceRequestBody {
            // Get device manufacturer
            val manufacturer = DeviceManufacturer.manufacturer

            // Build device info
            val deviceInfo = DeviceInfo2(
                manufacturer,
                readerModel.name,
                serialNumber
            )

            // Build cryptographic keys
            val authenticityKeyHolder = AuthenticityKeyHolder(
                KeyRef(
                    kid = authenticityKey.keyId,
                    use = authenticityKey.usage
                )
            )
            // Both holders carry only the key id and the usage; the curve, key type and
            // coordinates of each EnrollmentPubKey are not copied here.
            val keyAgreementKeyHolder = KeyAgreementParams(
                KeyRef(
                    kid = keyAgreementKey.keyId,
                    use = keyAgreementKey.usage
                )
            )
            // Caller keys come first, then the two key references in fixed order: authenticityKey,
            // then keyAgreementKey.
            val cryptographicKeys = CryptographicKeys(
                keyList,
                listOf(authenticityKeyHolder, keyAgreementKeyHolder)
            )

            // The manufacturer comes from DeviceManufacturer.manufacturer, not from any
            // argument.
            return EnrollDeviceRequestBody(
                deviceInfo = deviceInfo,
                cryptographicKeys = cryptographicKeys
            )
        }
    }
}
