package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class EnrollmentRepository(
    val deviceInfoProvider: DeviceManufacturer,
    val scope: CoroutineScope,
    val enrollmentService: EnrollmentApi,
    val json: Json
) :
    EnrollmentGateway {
    suspend fun fetchEnrollmentState(serialNumber: String): Any? {
        // Runs inside the repository scope's context, so that scope's dispatcher and job apply to
        // the request.
        return withContext(
            scope.coroutineContext,
            ServerCallLambda(
                suspendExecutor = StatusRequestLambda(this, serialNumber),
                toResult = ::toEnrollmentResult,
                label = this
            )
        )
    }

    /**
     * Registers the device and returns the response body as received.
     */
    suspend fun submitEnrollment(
        serialNumber: String,
        readerModel: ReaderModel,
        keyList: List<Any>,
        encPubKey: EnrollmentPubKey,
        authPubKey: EnrollmentPubKey,
        token: String
    ): Any? {
        return withContext(
            scope.coroutineContext,
            ServerCallLambda(
                suspendExecutor = RegisterDeviceSuspend(this, serialNumber, readerModel, keyList, encPubKey, authPubKey, token),
                toResult = ::identityNetworkResult,
                label = this
            )
        )
    }

    /**
     * RegisterDeviceSuspendLambda takes serialNumber last, unlike RegisterDeviceSuspend, so keep
     * this argument order when editing.
     */
    suspend fun submitEnrollmentFallback(
        serialNumber: String, readerModel: ReaderModel, keyList: List<Any>,
        encPubKey: EnrollmentPubKey, rawPublicKey: EnrollmentPubKey, token: String
    ): Any? {
        return withContext(
            scope.coroutineContext,
            ServerCallLambda(
                suspendExecutor = RegisterDeviceSuspendLambda(
                    this,
                    readerModel,
                    keyList,
                    encPubKey,
                    rawPublicKey,
                    token,
                    serialNumber
                ),
                toResult = ::unwrapNetworkResult,
                label = this
            )
        )
    }

    companion object {
        /**
         * Each server key stays null when the response omits it; baseUrl is copied as given.
         */
        private fun toEnrollmentResult(response: EnrollmentInfoResponseBody): EnrollmentInfo {
            return EnrollmentInfo(
                baseUrl = response.serverBaseUrl,
                serverEncKey = response.serverEncPubKey?.let {
                    EnrollmentPubKey(
                        it.curve, it.keyId,
                        it.keyType, it.usage, it.xCoordinate, it.yCoordinate
                    )
                },
                serverAuthKey = response.serverAuthPubKey?.let {
                    EnrollmentPubKey(
                        it.curve, it.keyId,
                        it.keyType, it.usage, it.xCoordinate, it.yCoordinate
                    )
                }
            )
        }

        /**
         * Identity mapping: the body is handed back unchanged.
         */
        private fun identityNetworkResult(response: EnrollDeviceResponseBody): EnrollDeviceResponseBody {
            return response
        }

        private fun unwrapNetworkResult(response: EnrollDeviceResponseBody): EnrollDeviceResponseBody {
            val result = response
            return result
        }

        /**
         * Build enrollment request body
         */
        fun buildEnrollmentRequest(
            repository: EnrollmentRepository,
            serialNumber: String,
            readerModel: ReaderModel,
            list: List<Any>,
            encPubKey: EnrollmentPubKey,
            serverAuthKey: EnrollmentPubKey
        ): EnrollDeviceRequestBody {
            // Get device manufacturer
            val manufacturer = DeviceManufacturer.getManufacturer()

            // Build device info
            val deviceInfo = DeviceInfo2(
                manufacturer,
                readerModel.name,
                serialNumber
            )

            // Build cryptographic keys
            val authenticityKeyHolder = AuthenticityKeyHolder(
                KeyRef(
                    keyId = encPubKey.keyId,
                    keyType = encPubKey.usage
                )
            )
            val serverEncKeyHolder = KeyAgreementParams(
                KeyRef(
                    keyId = serverAuthKey.keyId,
                    keyType = serverAuthKey.usage
                )
            )
            // Caller keys come first, then the two key references in fixed order: encPubKey, then
            // serverAuthKey.
            val cryptographicKeys = CryptographicKeys(
                list,
                listOf(authenticityKeyHolder, serverEncKeyHolder)
            )

            // The manufacturer comes from DeviceManufacturer.getManufacturer(), not from any
            // argument.
            return EnrollDeviceRequestBody(
                deviceInfo = deviceInfo,
                cryptographicKeys = cryptographicKeys
            )
        }
    }
}
