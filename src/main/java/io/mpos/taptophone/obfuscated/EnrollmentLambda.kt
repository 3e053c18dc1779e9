/*
 * Runs one device enrollment as a suspending call and reduces it to a single BaseResult.
 * EnrollmentLambda drives the gateways of a TapToPhoneFeature for a request that is either
 * AsNewDevice or AsExistingDevice. The steps run in a fixed order: start metric, eligibility
 * check, server enrollment info, key calculation, device certificate generation, server
 * registration, KiC registration, then storage writes. A failing step throws inside one try block
 * and becomes a Failure. The feature's shared state is set to Enrolling during the run. Afterwards
 * it becomes Enrolled, or on failure a value read back from storage, and a success or failure
 * metric is queued.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo
import io.mpos.taptophone.logger.logTrace
import kotlinx.coroutines.flow.first

/**
 * Holds one request and the feature it runs against; each call to invokeSuspend repeats the whole
 * sequence, including the metrics and storage writes.
 */
internal class EnrollmentLambda(
    val feature: TapToPhoneFeature,
    val request: EnrollmentRequest,
) {
    /**
     * The result is either an EnrollmentSuccess2 or an EnrollmentError. Callers must check which
     * one they got.
     */
    suspend fun invokeSuspend(): BaseResult {
        // The try block yields either a SuccessResult or a Failure, and the branch on outcome
        // below turns it into the returned value.
        val outcome = try {
            // unwrapOrThrow() returns the success value or throws DataWrapperException carrying the mapped error
            val identifier = when (request) {
                is AsNewDevice -> request.serialNumber
                is AsExistingDevice -> request.serialNumber
                else -> throw IllegalArgumentException("Unknown enrollment request $request")
            }
            // The start metric is queued before the eligibility check, so ineligible or failing
            // requests still record that an enrollment started.
            feature.metricsGateway.enqueueMetric(
                TransactionEvents.createMessage(
                    identifier,
                    feature.vacGateway.platform,
                    "INFO",
                    "Starting enrollment $request"
                )
            )
            logTrace("TapToPhoneFeature", "Starting enrollment $request")
            // Eligibility is checked before the state changes and before any server call. An
            // ineligible device never enters EnrollingSessionState.
            feature.checkEligibility().unwrapOrThrow(IdentityFunction)
            logTrace("TapToPhoneFeature", "Enrollment pre condition successfully checked")
            feature.state.value = EnrollingSessionState.INSTANCE
            val serverEnrollmentInfo =
                feature.fetchEnrollmentInfo(feature.authGateway, feature.enrollmentServerGateway)
                    .unwrapOrThrow(IdentityFunction)
            logInfo("TapToPhoneFeature", "(server) Enrollment info: $serverEnrollmentInfo")
            // Only the display country and language of the locale are passed on, together with the
            // server base URL from the enrollment info.
            val locale = feature.deviceGateway.currentLocale()
            logInfo("TapToPhoneFeature", "(device) Locale: $locale")
            val vacTcConfig = VacTcConfig(
                serverEnrollmentInfo.serverBaseUrl,
                locale.displayCountry,
                locale.displayLanguage
            )
            logInfo("TapToPhoneFeature", "VacTcConfig: $vacTcConfig")
            // Both keys come from the same server enrollment info. A failure in either stops the
            // run before the stored enrollment flag is touched.
            val serverEncryptionKey =
                TapToPhoneFeature.calculateServerEncKeyOutcome(serverEnrollmentInfo).unwrapOrThrow(IdentityFunction)
            val serverAuthenticationKey =
                TapToPhoneFeature.calculateServerAuthKeyOutcome(serverEnrollmentInfo).unwrapOrThrow(IdentityFunction)
            val installationId = feature.dataSourceGateway.loadInstallationId()
            logTrace("TapToPhoneFeature", "Setting enrolled state to false")
            // This runs only after the keys and installation id have been obtained. Failures in
            // those earlier steps therefore leave the stored flag as it was.
            feature.dataSourceGateway.markNotEnrolled()
            // Certificate failures go through GenerateDeviceCertsErrorMapper instead of
            // IdentityFunction, so they are reported with that mapper's own errors.
            val deviceCertificates =
                feature.vacGateway.generateDeviceCerts(
                    vacTcConfig,
                    serverEncryptionKey,
                    serverAuthenticationKey,
                    installationId
                ).unwrapOrThrow(GenerateDeviceCertsErrorMapper)
            logInfo("TapToPhoneFeature", "(KiC) Device Certs: $deviceCertificates")
            // Each branch reports its failure under its own step, REGISTER_DEVICE or
            // RE_REGISTER_DEVICE.
            val registerDeviceResponse = when (request) {
                is AsNewDevice ->
                    feature.registerDevice(
                        feature.enrollmentServerGateway,
                        feature.authGateway,
                        deviceCertificates,
                        serverAuthenticationKey,
                        serverEncryptionKey,
                        request.serialNumber
                    ).unwrapOrThrow(IdentityFunction)
                is AsExistingDevice ->
                    feature.reRegisterDevice(
                        feature.enrollmentServerGateway,
                        feature.authGateway,
                        deviceCertificates,
                        serverAuthenticationKey,
                        serverEncryptionKey,
                        request.serialNumber
                    ).unwrapOrThrow(IdentityFunction)
                else -> throw IllegalArgumentException("Unknown enrollment request $request")
            }
            logInfo("TapToPhoneFeature", "(server) Register Device Response: $registerDeviceResponse")
            // The mapper is built with the server's register response, so errors from this step
            // are mapped with that response at hand.
            val enrollmentResult =
                feature.vacGateway.registerDevice(registerDeviceResponse)
                    .unwrapOrThrow(EnrollmentErrorMapper2(registerDeviceResponse))
            logInfo("TapToPhoneFeature", "(KiC) Enrollment Result: $enrollmentResult")
            // The serial number is taken from the server response, not from the request, and is
            // stored together with the merchant id from authGateway.
            feature.dataSourceGateway.saveSerialNumber(
                registerDeviceResponse.serialNumber,
                feature.authGateway.getMerchantId()
            )
            logInfo(
                "TapToPhoneFeature",
                "(storage) Serial number ${registerDeviceResponse.serialNumber} saved in storage"
            )
            // The storage writes run one after another and nothing undoes them. If a later write
            // throws, the earlier ones stay saved and the result is still a Failure.
            val supportedCurrencies = enrollmentResult.supportedCurrencies
            feature.dataSourceGateway.saveSupportedCurrencies(supportedCurrencies)
            logInfo("TapToPhoneFeature", "(storage) Save supported currencies $supportedCurrencies in storage")
            // Schemes and buttons are converted with TransactionMapper2 before they are saved,
            // while currencies are saved exactly as returned.
            val supportedSchemes = TransactionMapper2.mapSchemes(enrollmentResult.supportedSchemes)
            feature.dataSourceGateway.saveSupportedSchemes(supportedSchemes)
            logInfo("TapToPhoneFeature", "(storage) Save supported schemes $supportedSchemes in storage")
            val supportedButtons = TransactionMapper2.mapButtons(enrollmentResult.supportedButtons)
            feature.dataSourceGateway.saveSupportedButtons(supportedButtons)
            logInfo("TapToPhoneFeature", "(storage) Save supported buttons $supportedButtons in storage")
            val deviceId = registerDeviceResponse.vacDeviceId
            feature.dataSourceGateway.saveDeviceId(deviceId)
            logInfo("TapToPhoneFeature", "(storage) Save device id $deviceId in storage")
            SuccessResult(
                EnrollmentSuccess2(
                    registerDeviceResponse.vacDeviceId,
                    registerDeviceResponse.serialNumber
                )
            )
        } catch (e: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${e.data}")
            // An error that is not an EnrollmentError is turned into Unexpected with requestId
            // "NONE" and step NONE.
            Failure(
                e.data as? EnrollmentError
                    ?: EnrollmentError(
                        errorType = EnrollmentErrorType.Unexpected,
                        requestId = "NONE",
                        enrollmentStep = EnrollmentStep.NONE.name,
                        originalError = e.message
                    )
            )
        } catch (e: Exception) {
            // This branch also catches the IllegalArgumentException for an unknown request type,
            // so that case is reported as Unexpected with step NONE.
            logError("Outcome", "Error calculating outcome", e)
            Failure(
                EnrollmentError(
                    errorType = EnrollmentErrorType.Unexpected,
                    requestId = "NONE",
                    enrollmentStep = EnrollmentStep.NONE.name,
                    originalError = e.message
                )
            )
        }
        // Both branches return the payload, not the wrapper: an EnrollmentSuccess2 on success or
        // an EnrollmentError on failure.
        return when (outcome) {
            is SuccessResult -> {
                val enrolledDevice = outcome.data
                // The state becomes EnrolledSessionState and the success metric is sent only after all
                // storage writes have finished.
                feature.state.value = EnrolledSessionState.INSTANCE
                feature.metricsGateway.enqueueMetric(
                    DeviceEnrolled(
                        enrolledDevice.serialNumber,
                        feature.vacGateway.platform,
                        enrolledDevice.vacDeviceId
                    )
                )
                enrolledDevice
            }
            is Failure -> {
                // Both catch branches wrap an EnrollmentError in Failure, so the cast holds for
                // every Failure built in this method.
                val enrollmentError = outcome.error as EnrollmentError
                logError("TapToPhoneFeature", "Error during enrollment: $enrollmentError")
                // The state is restored from the stored flag instead of always being
                // NotEnrolledSessionState. A device that was already enrolled and fails before
                // markNotEnrolled therefore stays in EnrolledSessionState.
                feature.state.value =
                    if (WrappedFlow(feature.dataSourceGateway.merchantDataSource.dataStore.data).first())
                        EnrolledSessionState.INSTANCE
                    else NotEnrolledSessionState.INSTANCE
                // The failure metric is keyed by the request's serial number, because a failed run
                // may never have received a register response.
                val identifier = when (request) {
                    is AsNewDevice -> request.serialNumber
                    is AsExistingDevice -> request.serialNumber
                    else -> throw IllegalArgumentException("Unknown enrollment request $request")
                }
                val enrollmentStep = enrollmentError.enrollmentStep
                val errorType = enrollmentError.errorType
                val originalError = enrollmentError.originalError
                // For a plain exception with message "boom", the text reads "Step: NONE - Error: "
                // followed by the errorType's string form, then " - Original error: boom -
                // RequestId: NONE".
                feature.metricsGateway.enqueueMetric(
                    DeviceEnrolmentFailed(
                        identifier,
                        feature.vacGateway.platform,
                        enrollmentError.vacDeviceId,
                        "Step: $enrollmentStep - Error: $errorType - Original error: $originalError - RequestId: ${enrollmentError.requestId}"
                    )
                )
                enrollmentError
            }
        }
    }
}
