package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo
import io.mpos.taptophone.logger.logTrace
import kotlinx.coroutines.flow.first

/**
 * Runs one enrollment attempt for either request kind. The result is always returned as a value,
 * either the enrolled device or the enrollment error, and is never thrown.
 */
class EnrollmentLambda(
    val initialFeature: TapToPhoneFeature,
    val initialRequest: EnrollmentRequest,
) {
    /**
     * The return type is Any because the result is either an EnrolledTapToPhoneDevice or an
     * EnrollmentError. Callers must check which one they got.
     */
    suspend fun invokeSuspend(): Any {
        val feature = initialFeature
        val request = initialRequest
        val outcome = try {
            // bind() returns the success value or throws DataWrapperException carrying the mapped error
            val scope = OutcomeScope()
            val identifier = when (request) {
                is PrimaryEnrollmentRequest -> request.identifier
                is SecondaryEnrollmentRequest -> request.identifier
            }
            feature.metricsGateway.enqueueMetric(
                createMessage(
                    identifier,
                    feature.vacGateway.platform,
                    "INFO",
                    "Starting enrollment $request"
                )
            )
            logTrace("TapToPhoneFeature", "Starting enrollment $request")
            // Eligibility is checked before the state changes and before any server call. An
            // ineligible device never enters EnrollingState.
            scope.bind(feature.checkEligibilityFor(), PreconditionErrorMapper)
            logTrace("TapToPhoneFeature", "Enrollment pre condition successfully checked")
            feature.state.value = EnrollingState
            val serverEnrollmentInfo = scope.bind(
                feature.fetchEnrollmentInfoFor(feature.authGateway, feature.enrollmentServerGateway),
                EnrollmentInfoErrorMapper
            )
            logInfo("TapToPhoneFeature", "(server) Enrollment info: $serverEnrollmentInfo")
            val locale = feature.localeProvider.currentLocale()
            logInfo("TapToPhoneFeature", "(device) Locale: $locale")
            // These are display names in the default locale, not codes. For example, Locale("de",
            // "DE") shown in English gives "Germany" and "German".
            val vacTcConfig = VacTcConfig(
                serverEnrollmentInfo.serverBaseUrl(),
                locale.displayCountry,
                locale.displayLanguage
            )
            logInfo("TapToPhoneFeature", "VacTcConfig: $vacTcConfig")
            val primaryKeyInfo = scope.bind(
                feature.fetchPrimaryKeyInfo(serverEnrollmentInfo),
                PrimaryKeyInfoErrorMapper
            )
            val secondaryKeyInfo = scope.bind(
                feature.fetchSecondaryKeyInfo(serverEnrollmentInfo),
                SecondaryKeyInfoErrorMapper
            )
            val installationId = feature.repository.loadInstallationId()
            logTrace("TapToPhoneFeature", "Setting enrolled state to false")
            // The flag is cleared only after every server and key lookup has succeeded. A failure
            // before this point leaves the stored flag untouched.
            feature.repository.markNotEnrolled()
            val deviceCertificates = scope.bind(
                feature.vacGateway.generateDeviceCerts(
                    vacTcConfig,
                    primaryKeyInfo,
                    secondaryKeyInfo,
                    installationId
                ),
                DeviceCertsErrorMapper
            )
            logInfo("TapToPhoneFeature", "(KiC) Device Certs: $deviceCertificates")
            // Each branch has its own error mapper, so a registration failure is reported as
            // primary or secondary.
            val registerDeviceResponse = when (request) {
                is PrimaryEnrollmentRequest -> scope.bind(
                    feature.registerDevice(
                        feature.enrollmentServerGateway,
                        feature.authGateway,
                        deviceCertificates,
                        secondaryKeyInfo,
                        primaryKeyInfo,
                        request.registrationKey
                    ),
                    PrimaryRegistrationErrorMapper
                )
                is SecondaryEnrollmentRequest -> scope.bind(
                    feature.registerSecondaryDevice(
                        feature.enrollmentServerGateway,
                        feature.authGateway,
                        deviceCertificates,
                        secondaryKeyInfo,
                        primaryKeyInfo,
                        request.registrationKey
                    ),
                    SecondaryRegistrationErrorMapper
                )
            }
            logInfo("TapToPhoneFeature", "(server) Register Device Response: $registerDeviceResponse")
            val enrollmentResult = scope.bind(
                feature.vacGateway.enrollDevice(registerDeviceResponse),
                EnrollmentResultErrorMapper(registerDeviceResponse)
            )
            logInfo("TapToPhoneFeature", "(KiC) Enrollment Result: $enrollmentResult")
            // The storage writes come after enrollDevice succeeds. An exception from any of them
            // is caught below and reported as an Unexpected failure.
            feature.repository.saveSerialNumber(
                registerDeviceResponse.serialNumber,
                feature.authGateway.accountId()
            )
            logInfo(
                "TapToPhoneFeature",
                "(storage) Serial number ${registerDeviceResponse.serialNumber} saved in storage"
            )
            val supportedCurrencies = enrollmentResult.supportedCurrencies()
            feature.repository.saveSupportedCurrencies(supportedCurrencies)
            logInfo("TapToPhoneFeature", "(storage) Save supported currencies $supportedCurrencies in storage")
            val supportedSchemes = TransactionMapper.mapSchemes(enrollmentResult.supportedSchemes())
            feature.repository.saveSupportedSchemes(supportedSchemes)
            logInfo("TapToPhoneFeature", "(storage) Save supported schemes $supportedSchemes in storage")
            val supportedButtons = TransactionMapper.mapButtons(enrollmentResult.supportedButtons())
            feature.repository.saveSupportedButtons(supportedButtons)
            logInfo("TapToPhoneFeature", "(storage) Save supported buttons $supportedButtons in storage")
            val deviceId = registerDeviceResponse.vacDeviceId
            feature.repository.saveDeviceId(deviceId)
            logInfo("TapToPhoneFeature", "(storage) Save device id $deviceId in storage")
            Outcomes.success(
                EnrolledTapToPhoneDevice(
                    registerDeviceResponse.vacDeviceId,
                    registerDeviceResponse.serialNumber
                )
            )
        } catch (e: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${e.error}")
            // An error that is not an EnrollmentError is turned into Unexpected with requestId
            // "NONE". The step is taken from EventSerializers.currentStep().
            OutcomeFailure(
                e.error as? EnrollmentError
                    ?: EnrollmentError(
                        errorType = EnrollmentErrorType.Unexpected,
                        requestId = "NONE",
                        enrollmentStep = EventSerializers.currentStep(),
                        originalError = e.message
                    )
            )
        } catch (e: Exception) {
            logError("Outcome", "Error calculating outcome", e)
            OutcomeFailure(
                EnrollmentError(
                    errorType = EnrollmentErrorType.Unexpected,
                    requestId = "NONE",
                    enrollmentStep = EventSerializers.currentStep(),
                    originalError = e.message
                )
            )
        }
        return when (outcome) {
            is OutcomeSuccess -> {
                val enrolledDevice = outcome.value
                // The state becomes EnrolledState and the success metric is sent only after all
                // storage writes have finished.
                feature.state.value = EnrolledState
                feature.metricsGateway.enqueueMetric(
                    DeviceEnrolmentSuccess(
                        enrolledDevice.serialNumber,
                        feature.vacGateway.platform,
                        enrolledDevice.vacDeviceId
                    )
                )
                enrolledDevice
            }
            is OutcomeFailure -> {
                val enrollmentError = outcome.error
                logError("TapToPhoneFeature", "Error during enrollment: $enrollmentError")
                // The state is restored from the stored flag instead of always being
                // NotEnrolledState. A device that was already enrolled and fails before
                // markNotEnrolled therefore stays in EnrolledState.
                feature.state.value =
                    if (EnrolledFlagFlow(feature.repository.dataSource.dataStore.data).first())
                        EnrolledState
                    else NotEnrolledState
                val identifier = when (request) {
                    is PrimaryEnrollmentRequest -> request.identifier
                    is SecondaryEnrollmentRequest -> request.identifier
                }
                val enrollmentStep = enrollmentError.enrollmentStep
                val errorType = enrollmentError.errorType
                val originalError = enrollmentError.originalError
                feature.metricsGateway.enqueueMetric(
                    DeviceEnrolmentFailed(
                        identifier,
                        feature.vacGateway.platform,
                        enrollmentError.vacDeviceId,
                        "Step: $enrollmentStep - Error: $errorType - Original error: ${originalError?.let { EventSerializers.errorString(it) }} - RequestId: ${enrollmentError.requestId}"
                    )
                )
                enrollmentError
            }
        }
    }
}
