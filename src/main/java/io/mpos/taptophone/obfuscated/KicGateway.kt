/*
 * Connects tap-to-phone flows to the KiC thin client: eligibility checks, certificate generation,
 * device enrollment, button layout, and starting or cancelling transactions. Each public method
 * calls one client operation, using either the stored context or a passed activity. It then turns
 * responses and KiCSdkException failures into Outcome values, eligibility results or flows of
 * transaction events. Transactions first fetch a JWT through the auth boundary and place it in the
 * SDK transaction. Errors on that path end as VacTransactionError failures. A successful
 * enrollment also schedules periodic startup on the scheduler given to the constructor.
 */
package io.mpos.taptophone.obfuscated

import android.app.Activity
import android.content.Context

import com.visa.auth.AuthRetrofitBoundary
import com.visa.auth.RequestError
import com.visa.auth.TokenResult
import com.visa.kic.sdk.common.ipc.ButtonProperties
import com.visa.kic.sdk.common.ipc.EnrolledResponseMessage
import com.visa.kic.sdk.common.ipc.InitializeResponseMessage
import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.KiCSdkException
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.service.IKiCThinClient

import io.mpos.taptophone.EligibilityCheckResult
import io.mpos.taptophone.EligibilityErrorType
import io.mpos.taptophone.JwtAuthenticationFailed
import io.mpos.taptophone.JwtError
import io.mpos.taptophone.JwtNetworkError
import io.mpos.taptophone.SupportedButtonProperties
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The scheduler passed in must be a KicStartupScheduler at runtime, because registerDevice casts
 * it once enrollment succeeds.
 */
internal class KicGateway(
    private val authRetrofitBoundary: AuthRetrofitBoundary,
    private val context: Context,
    private val kicConnector: IKiCThinClient,
    val json: Json,
    // note: expected to be the kic startup scheduler, see registerDevice.
    private val attestationScheduler: ScreenEvent,
) {

    val platform = ReaderModel.TAP_TO_PHONE_ANDROID

    /** The KiC client, which registers the activity in front for NFC. */
    val nfcHandler: IKiCThinClient get() = kicConnector

    /**
     * Fetches a JWT, builds the SDK transaction, starts it on the KiC client, and returns a flow
     * that forwards each KiC message through a KicTransactionResponseCollector. Any failure before
     * the flow is returned becomes a Failure instead of a thrown exception.
     */
    suspend fun startTransaction(
        activity: Activity,
        transactionParameters: TransactionParameters,
        serialNumber: String,
        merchantIdentifier: String,
        receiptSettings: TapToPhoneReceiptSettings,
        isPayByLinkEnabled: Boolean,
    ): Outcome<Flow<VacTransactionEvent>> {

        return try {
            logInfo(TAG, "Starting transaction with serialNumber: $serialNumber, merchantIdentifier: $merchantIdentifier")
            // JWT failures throw Jwt* errors, which toOutcome turns into a VacTransactionError.
            val jwt = requestJwtToken()
            logInfo(TAG, "SDK Transaction created")

            // Inside with(TransactionMapper3) the buildTransaction extension is in scope. The SDK
            // and OS versions come from the auth boundary's environment info.
            val sdkTransaction = with(TransactionMapper3) {
                transactionParameters.buildTransaction(
                    serialNumber = serialNumber,
                    merchantIdentifier = merchantIdentifier,
                    isAutoCapture = transactionParameters.isAutoCapture,
                    merchantToken = jwt,
                    receiptSettings = receiptSettings,
                    environmentVersions = EnvironmentVersions(authRetrofitBoundary.environmentInfo.sdkVersion, authRetrofitBoundary.environmentInfo.operatingSystemVersion),
                    json = json, showPayByLink = isPayByLinkEnabled
                )
            }

            // Only KiCSdkException is turned into an UNKNOWN error here. It is wrapped in
            // DataWrapperException so the outer catch returns it unchanged, while other exceptions
            // fall through to the generic catch.
            val transactionFlow = try {
                kicConnector.startTransaction(activity, sdkTransaction)
            } catch (ex: KiCSdkException) {
                val errorMessage = "Start Transaction failed with unknown exception: ${ex.errorMessage}"
                logError(TAG, errorMessage, ex)
                throw DataWrapperException(VacTransactionError(VacTransactionErrorType.UNKNOWN, ex.errorMessage.toString()))
            }

            // Each KiC message becomes a transaction event; a completion that maps to none is
            // dropped.
            SuccessResult(
                flow {
                    // The KiC transaction has already been started above; this block only collects
                    // its messages, and only once a caller collects the returned flow.
                    transactionFlow.collect(KicTransactionResponseCollector(this, this@KicGateway))
                }
            )
        } catch (e: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${e.data}")
            // If the wrapped data is not a VacTransactionError, the wrapper itself goes through
            // toOutcome and lands in the UNKNOWN branch.
            Failure(e.data as? VacTransactionError ?: e.toOutcome())
        } catch (e: Exception) {
            logError("Outcome", "Error calculating outcome", e)
            // For example, a JwtNetworkError thrown by requestJwtToken becomes a
            // POS_STATE_NETWORK_ERROR failure here.
            Failure(e.toOutcome())
        }


    }

    /**
     * The cancel call runs immediately and always yields SuccessResult. The returned flow emits
     * whatever the collector derives from that single response, and only when it is collected.
     */
    suspend fun cancelTransaction(
        serialNumber: String,
        merchantIdentifier: String,
    ): Outcome<Flow<VacTransactionEvent>> {
        logDebug(TAG, "cancelTransaction: serialNumber=$serialNumber, merchantIdentifier=$merchantIdentifier")

        // The KiC answer to the cancel is mapped like a transaction message (aborting, or an error
        // when no transaction runs). SDK exceptions here propagate to the caller.
        val cancelResponse = kicConnector.cancelTransaction(context)
        logDebug(TAG, "KIC cancel response received: ${cancelResponse.action}")

        val flow = flow<VacTransactionEvent> {
            KicTransactionResponseCollector(this, this@KicGateway).emit(cancelResponse)
        }

        return SuccessResult(flow)
    }

    /**
     * Each button is sent under its type's backendKey, with position and size converted to Int. An
     * empty set sends an empty list.
     */
    fun updateButtonProperties(buttons: Set<SupportedButtonProperties>) {
        val kicButtons = buttons.map { button ->
            logDebug(TAG, "Updating button properties: $button")
            ButtonProperties(
                buttonType = button.type.backendKey,
                positionX = button.positionX.toInt(),
                positionY = button.positionY.toInt(),
                height = button.height.toInt(),
                width = button.width.toInt()
            )
        }

        kicConnector.setButtonProperties(kicButtons)
    }

    suspend fun checkEligibility(): EligibilityCheckResult {

        return try {
            logInfo(TAG, "Verifying KiC eligibility")
            val response = kicConnector.getKiCEligibility(context)
            // The eligibility response is read as a map, and FailureList is cast without a check.
            // A missing key yields null and therefore a CHECK_ERROR failure.
            val failureList = response["FailureList"] as Set<Number>?
            failureList?.let { list ->
                val listOfEligibilityErrors = list.map { status ->
                    EligibilityErrorType.toEligibilityError(status.toInt())
                        ?: EligibilityErrorType.CHECK_ERROR
                }.toSet()

                // The check passes only when FailureList exists and is empty.
                if (listOfEligibilityErrors.isEmpty()) EligibilityCheckResult.EligibilityCheckPassed
                else EligibilityCheckResult.EligibilityCheckFailed(listOfEligibilityErrors)
            } ?: EligibilityCheckResult.EligibilityCheckFailed(setOf(EligibilityErrorType.CHECK_ERROR))

        } catch (e: KiCSdkException) {
            // The whole message must be a number here, so "1203" maps but "Error 1203" falls back
            // to CHECK_ERROR. The certificate and enrollment catches scan for digits instead.
            val eligibilityError =
                e.errorMessage?.parseErrorCode()?.let { EligibilityErrorType.toEligibilityError(it) }
                    ?: EligibilityErrorType.CHECK_ERROR
            logError(TAG, "Error fetching KiC eligibility", e)
            EligibilityCheckResult.EligibilityCheckFailed(setOf(eligibilityError), e.errorMessage)
        }
    }

    /**
     * Builds a merchant config that carries both public keys as JWK JSON. It optionally unenrolls
     * a previous device, then initializes KiC and returns the device certificates it reports.
     */
    suspend fun generateDeviceCerts(
        vacConfig: VacTcConfig,
        enrolmentComponentPubKey: EnrollmentPubKey,
        gidComponentPubKey: EnrollmentPubKey,
        deviceUniqueId: String?
    ): Outcome<List<String>> {
        val merchantConfig = MerchantConfig(
            vacServerUrl = vacConfig.serverBaseUrl,
            enrollmentPubKey = JwkJsonUtils.toJwkJson(enrolmentComponentPubKey),
            gidPubKey = JwkJsonUtils.toJwkJson(gidComponentPubKey),
            isoLanguage = vacConfig.isoLanguage,
            isoCountry = vacConfig.isoCountry
        )

        return try {
            // A null id skips unenrollment. Its response is only logged, so a normal return never
            // blocks init, while a KiCSdkException jumps to the catch.
            deviceUniqueId?.let {
                val response = kicConnector.unenrollDevice(context, it)
                logDebug(TAG, "Unenrollment response: $response")
            }

            logInfo(TAG, "Initializing KiC")

            // Because of the hard cast, only KiCSdkException is converted to a Failure. A response
            // of another type throws out of this method.
            val response = kicConnector.init(context, merchantConfig) as InitializeResponseMessage
            response.errorMessage?.let { errorMessage ->
                logError(TAG, "Generate certs installed check failed with $errorMessage")
                // The message is tried first as a bare numeric code passed to toSecurityError. If
                // it is not numeric, or that mapping returns null, the text goes to
                // fromErrorMessage.
                val securityError =
                    errorMessage.parseErrorCode()?.let { CertificateErrorType.toSecurityError(it) }
                        ?: CertificateErrorType.fromErrorMessage(errorMessage)
                Failure(CertificateGenerationError(securityError, errorMessage))
            } ?: SuccessResult(response.deviceCerts)
        } catch (e: KiCSdkException) {
            logError(TAG, "Generate device certs failed with exception: ${e.errorMessage}", e)
            // This takes the first run of digits anywhere in the message, so "Error 1203: failed"
            // gives 1203. A run too long for Int makes toIntOrNull return null, and the whole text
            // then goes to fromErrorMessage.
            val responseErrorCode = "\\d+".toRegex().find(e.errorMessage ?: "")?.value?.toIntOrNull()
            val securityError =
                responseErrorCode?.let { CertificateErrorType.toSecurityError(it) }
                    ?: CertificateErrorType.fromErrorMessage(e.errorMessage ?: "")

            Failure(
                CertificateGenerationError(
                    securityError,
                    e.errorMessage.toString()
                )
            )
        }

    }

    /**
     * Enrolls the device with KiC using identifiers from the backend enrollment payload. On
     * success it returns the currencies, schemes and buttons available for transactions.
     */
    suspend fun registerDevice(payload: EnrollDeviceResponseBody): Outcome<TransactionConfiguration> {
        logDebug(TAG, "Register Device Response: $payload")

        // Only the first device key is used. first() throws on an empty list, and that happens
        // outside the try.
        val publicJwk = payload.deviceKeys.first().key
        // A missing kid or hint is sent as an empty string, not null.
        val enrollmentConfig = EnrollmentConfig(
            vacDeviceId = payload.vacDeviceId,
            kid = publicJwk?.kid ?: "",
            xViaHint = payload.xViaHint ?: "",
            xRandomValue = payload.xRandomValue
        )
        logDebug(TAG, "Enrollment Config: $enrollmentConfig")

        return try {
            val enrollResponse = kicConnector.enrollDevice(context, enrollmentConfig)
            val enrolledResponse = enrollResponse as EnrolledResponseMessage

            // Any status code at all counts as failure, and codes the mapper does not know become
            // UNEXPECTED. A null status means enrollment succeeded, which triggers the periodic
            // startup schedule before the configuration is built.
            val statusCode = enrolledResponse.statusCode?.toInt()
            if (statusCode != null) {
                val mappedError = InternalEnrollmentErrorType.toPrepareError(statusCode)
                    ?: InternalEnrollmentErrorType.UNEXPECTED
                logDebug(TAG, "Enrollment Failure: $enrolledResponse")
                Failure(InternalEnrollmentError(mappedError, statusCode.toString()))
            } else {
                (attestationScheduler as KicStartupScheduler).schedulePeriodicStartup()

                // Currencies and buttons come from the KiC response, while schemes come from the
                // backend payload.
                SuccessResult(
                    TransactionConfiguration(
                        supportedCurrencies = enrolledResponse.currencyCodes.toSet(),
                        supportedSchemes = payload.supportedSchemes.toSet(),
                        supportedButtons = enrolledResponse.supportedButtons.toSet()
                    )
                )
            }
        } catch (ex: KiCSdkException) {
            logError(TAG, "Enrollment failed with exception: ${ex.errorMessage}", ex)
            // Uses the same first-digit-run rule as generateDeviceCerts, so "code 42 at step 7"
            // gives 42. No digits, or a run too long for Int, gives UNEXPECTED.
            val errorCode = "\\d+".toRegex().find(ex.errorMessage ?: "")?.value?.toIntOrNull()
            val mappedError = errorCode?.let { code ->
                InternalEnrollmentErrorType.toPrepareError(code)
            } ?: InternalEnrollmentErrorType.UNEXPECTED

            Failure(InternalEnrollmentError(mappedError, ex.errorMessage.toString()))
        }
    }

    /**
     * Returns the token on success. Each failure kind becomes one of three Jwt throwables, which
     * toOutcome later maps for startTransaction.
     */
    private suspend fun requestJwtToken(): String =
        when (val result = authRetrofitBoundary.jwtToken(4)) {
            is TokenResult.Success -> result.value
            is TokenResult.Failure -> when (result.error) {
                is RequestError.NetworkError -> throw JwtNetworkError
                is RequestError.AuthenticationFailed -> throw JwtAuthenticationFailed
                is RequestError.GenericError -> throw JwtError
            }
        }


    /**
     * JwtAuthenticationFailed and JwtError both map to JWT_AUTH_FAILED and differ only in their
     * message. Any other throwable becomes UNKNOWN, carrying its message, or its stack trace when
     * the message is null.
     */
    private fun Throwable.toOutcome() =
        when (this) {
            is JwtAuthenticationFailed -> VacTransactionError(
                VacTransactionErrorType.JWT_AUTH_FAILED,
                "Authentication failed, check credentials: $this"
            )

            is JwtNetworkError -> VacTransactionError(
                VacTransactionErrorType.POS_STATE_NETWORK_ERROR,
                "Authentication failed because of network issues: $this"
            )

            is JwtError -> VacTransactionError(
                VacTransactionErrorType.JWT_AUTH_FAILED,
                "Authentication failed: $this"
            )

            else -> VacTransactionError(
                VacTransactionErrorType.UNKNOWN,
                message ?: stackTraceToString()
            )
        }

    /**
     * Accepts only a string that is entirely an integer, with an optional sign. Anything else,
     * including surrounding text or an Int overflow, is logged and returns null.
     */
    private fun String.parseErrorCode(): Int? =
        try {
            toInt()
        } catch (e: NumberFormatException) {
            logError(TAG, "Error parsing error code from message: $this", e)
            null
        }

    companion object {
        private const val TAG = "KicGateway"
    }
}
