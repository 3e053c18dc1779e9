/*
 * Implements the public TapToPhoneProvider by handing each call to a shared TapToPhoneFeature and
 * translating between its internal types and the public ones. Enrollment runs through
 * feature.enrollDevice on the feature's coroutine context, or through EnrollDeviceActivity, which
 * receives the two configuration properties as they stand at call time. Transactions are returned
 * as cold flows of BaseTransactionState, and toTransactionStatus turns each state into a public
 * status with a message resolved through localizedContext, so setLocale affects only statuses
 * mapped after it runs. The feature's state StateFlow is the shared state:
 * deviceEnrollmentStateFlow maps it, and cancelTransaction reads its current value to choose a
 * cancel path.
 */
package io.mpos.taptophone.obfuscated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import com.visa.utils.map

import io.mpos.taptophone.EligibilityCheckResult
import io.mpos.taptophone.EnrollmentResult
import io.mpos.taptophone.EnrollmentState
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.MerchantConfiguration
import io.mpos.taptophone.MerchantInformation
import io.mpos.taptophone.R
import io.mpos.taptophone.SupportedButtonProperties
import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TapToPhoneProvider
import io.mpos.taptophone.TapToPhoneTransactionStatus
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.TransactionStep
import io.mpos.taptophone.TransactionType
import io.mpos.taptophone.logger.logInfo
import io.mpos.taptophone.logger.logTrace
import io.mpos.taptophone.ui.EnrollDeviceActivity

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.map

/**
 * Apart from the locale context and the two configuration objects, this class keeps no transaction
 * or enrollment state of its own; everything else is read from feature at the moment a method
 * runs.
 */
internal class TapToPhoneProviderImpl(
    internal val feature: TapToPhoneFeature,
    private val coroutineScope: CoroutineScope,
    private val context: Context
) : TapToPhoneProvider {

    /**
     * Read each time an enrollment Activity or Intent is created, so a change here affects only
     * screens started afterwards, not one already open.
     */
    override var internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration = InternalTapToPhoneConfiguration()

    override var internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration()


    /**
     * Only reEnrollDevice uses it; enrollExistingDevice, enrollNewDevice and
     * getReEnrollDeviceIntent pass the serial number on without checking it here.
     */
    private val serialValidator = SerialNumberValidator()

    /**
     * Starts as the constructor context, so messages follow the device configuration until
     * setLocale is called.
     */
    private var localizedContext: Context = context
    override fun setLocale(locale: Locale) {
        // The configuration is copied before setLocale so the original context's resources stay
        // untouched; strings are then resolved from the new context, e.g. after
        // setLocale(Locale.GERMAN), ttp_reading_card comes from the German resources if the app
        // has them.
        localizedContext = context.createConfigurationContext(
            Configuration(context.resources.configuration).also { conf ->
                conf.setLocale(locale)
            }
        )
    }

    /**
     * The serial number goes into the log and then straight to the shared enrollment path without
     * validation; any failure comes back as EnrollmentResult.EnrollmentError, not as an exception.
     */
    override suspend fun enrollExistingDevice(serialNumber: String): EnrollmentResult {
        logInfo(TAG, "Starting re-enrollment for device with serial number: $serialNumber")
        // Both enroll calls share enrollDeviceInternal and differ only in the request wrapper.
        return enrollDeviceInternal(AsExistingDevice(serialNumber))
    }

    override suspend fun enrollNewDevice(serialNumber: String): EnrollmentResult {
        logInfo(TAG, "Starting enrollment for a NEW device with serial number: $serialNumber")
        return enrollDeviceInternal(AsNewDevice(serialNumber))
    }

    /**
     * The Activity collects the serial number itself; requestCode is handed through so the caller
     * can match the result in its own result handling.
     */
    override fun enrollDevice(activity: Activity, requestCode: Int) {
        logInfo(TAG, "Open enroll device Activity")
        EnrollDeviceActivity.start(activity, internalTapToPhoneConfiguration = internalTapToPhoneConfiguration, internalTapToPhoneUiConfiguration = internalTapToPhoneUiConfiguration, requestCode = requestCode)
    }

    override fun reEnrollDevice(activity: Activity, serialNumber: String, requestCode: Int) {
        // Only the exact ValidResult.INSTANCE counts as valid; every other validation result leads
        // to the exception below.
        val validationResult = serialValidator.validateSerialNumber(serialNumber)
        if (validationResult == ValidResult.INSTANCE) {
            logInfo(TAG, "Open enroll device Activity skipping serial number input")
            EnrollDeviceActivity.start(
                activity,
                requestCode,
                serialNumber,
                internalTapToPhoneConfiguration,
                internalTapToPhoneUiConfiguration
            )
        } else {
            // Thrown synchronously before any Activity is started, so callers passing user input
            // must catch IllegalArgumentException.
            throw IllegalArgumentException("Invalid serial number: $serialNumber. It must be uppercase alphanumeric and 10 characters long.")

        }
    }


    /**
     * Unlike enrollDevice, this only builds the Intent; the caller decides how and when to launch
     * it.
     */
    override fun getEnrollDeviceIntent(activity: Activity): Intent {
        logInfo(TAG, "Create Intent for enroll device Activity")
        return EnrollDeviceActivity.createIntent(activity, internalTapToPhoneConfiguration = internalTapToPhoneConfiguration, internalTapToPhoneUiConfiguration = internalTapToPhoneUiConfiguration)
    }

    /**
     * The serial number is placed in the Intent as given, with no call to serialValidator, unlike
     * reEnrollDevice.
     */
    override fun getReEnrollDeviceIntent(activity: Activity, serialNumber: String): Intent {
        logInfo(TAG, "Create Intent for enroll device Activity skipping serial number input")
        return EnrollDeviceActivity.createIntent(activity, serialNumber, internalTapToPhoneConfiguration = internalTapToPhoneConfiguration, internalTapToPhoneUiConfiguration = internalTapToPhoneUiConfiguration)
    }

    /**
     * Transacting, waiting for a signature and EnrolledSessionState all count as enrolled. Only EnrollingSessionState and
     * NotEnrolledSessionState mean not enrolled.
     */
    override fun deviceEnrollmentStateFlow(): StateFlow<EnrollmentState> {
        // The map overload that takes coroutineScope returns a StateFlow, so the derived flow
        // lives in the provider's scope and always has a current value for new collectors.
        return feature.state.asStateFlow()
            .map(coroutineScope) { sessionState ->
                when (sessionState) {
                    is WaitingForSignature,
                    is TransactingState,
                    EnrolledSessionState.INSTANCE -> EnrollmentState.Enrolled
                    // The else branch sends any session state not listed above to NotEnrolled as
                    // well.
                    EnrollingSessionState.INSTANCE,
                    NotEnrolledSessionState.INSTANCE -> EnrollmentState.NotEnrolled
                    else -> EnrollmentState.NotEnrolled
                }
            }
    }

    override fun startTransaction(
        activity: Activity,
        transactionParameters: TransactionParameters,
        isPayByLinkEnabled: Boolean
    ): Flow<TapToPhoneTransactionStatus> {
        logInfo(TAG, "Tap to Phone transaction requested")
        // Because this is a cold flow, StartTransactionFlow is built only when the result is
        // collected, and each collection starts its own transaction; nothing happens if the flow
        // is never collected.
        return flow {
            emitAll(
                StartTransactionFlow(
                    feature,
                    transactionParameters,
                    activity = activity,
                    isPayByLinkEnabled = isPayByLinkEnabled
                )
            )
        }
            .map { toTransactionStatus(it) }
            .onEach { status -> logInfo(TAG, "Transaction status: $status") }
    }

    override fun finalizeTransactionWithSignature(signature: ByteArray): Flow<TapToPhoneTransactionStatus> {
        logInfo(TAG, "Finalize transaction with signature")
        // As in startTransaction, each collection finalizes anew.
        return flow {
            // The lambda object is created per collection and invoked with this flow's collector,
            // so it emits its statuses directly into the returned flow.
            TransactionStatusFlowLambda(this@TapToPhoneProviderImpl, signature)(this)
        }
    }

    override fun finalizeTransactionWithSignatureOnReceiptOrSkipped(): Flow<TapToPhoneTransactionStatus> {
        logInfo(TAG, "Finalize transaction with signature on receipt or skipped")
        return flow {
            // Same pattern as finalizeTransactionWithSignature, with no signature bytes passed.
            TransactionStatusFlow(this@TapToPhoneProviderImpl)(this)
        }
    }

    override suspend fun checkForDeviceEligibilityErrors(): EligibilityCheckResult {
        // Switches to the feature scope's context, its dispatcher and Job, so the check runs
        // alongside the feature's other work instead of in the caller's context.
        return withContext(feature.coroutineScope.coroutineContext) {
            return@withContext feature.checkForDeviceEligibilityErrors()
        }
    }

    override fun cancelTransaction(): Flow<TapToPhoneTransactionStatus> {
        logTrace("TapToPhoneFeature", "cancelTransaction")
        // The state is read once, when the method is called; the branch below is chosen from this
        // snapshot even if the state changes before the returned flow is collected.
        val sessionState = feature.state.value
        // The metric is enqueued eagerly at call time, even when the returned flow is never
        // collected or ends with "Nothing to cancel".
        feature.metricsGateway.enqueueMetric(TransactionEvents.cancelEvent(sessionState))

        val cancelFlow: Flow<BaseTransactionState> = when (sessionState) {
            is TransactingState -> {
                // The cancel runs for the device's current profile, with the parameters captured in
                // the snapshot.
                flow {
                    // transactionFlow.first() suspends until that flow has produced a value, so
                    // the cancel request can wait at this point.
                    emitAll(
                        feature.cancelWhileTransacting(
                            feature.transactionFlow.first(),
                            feature,
                            sessionState.parameters
                        )
                    )
                }
            }
            is WaitingForSignature -> {
                // The signature-cancel collector is created when the flow is collected, using the
                // WaitingForSignature snapshot captured above.
                logTrace("TapToPhoneFeature", "cancelWhileWaitingForSignature")
                flow {
                    CancelSignatureCollector(feature, sessionState).collect(this)
                }
            }
            else -> {
                // Any other state, enrolled or not, yields a single error element and completes;
                // no cancel request reaches the feature.
                flowOf(
                    TransactionErrorState(
                        TapToPhoneError(TapToPhoneErrorType.InternalInconsistency, "Nothing to cancel")
                    )
                )
            }
        }
        // The feature goes back to EnrolledSessionState on an error (including "Nothing to cancel") or a completion.
        return cancelFlow.onEach {
            // A fresh AuthStateCollector receives each internal state before it is mapped, so the
            // feature's state is updated before the caller sees the matching public status.
            AuthStateCollector(feature).emit(it)
        }
            .map { toTransactionStatus(it) }
            .onEach { status -> logInfo(TAG, "Transaction status: $status") }
    }

    override fun merchantInformationFlow(): Flow<MerchantInformation> {
        // Both merchant flows are derived from the same feature.transactionFlow and emit only when
        // that flow does.
        return MappedFlow3(feature.transactionFlow)
    }

    override fun merchantConfigurationFlow(): Flow<MerchantConfiguration> {
        return MappedFlow2(feature.transactionFlow)
    }

    /**
     * The resume metric is enqueued before the activity is registered for NFC.
     */
    override fun resumeActivity(activity: Activity) {
        feature.metricsGateway.enqueueMetric(TransactionEvents.activityResumedEvent)
        logInfo("KicGateway", "Activity resumed")
        // pauseActivity is the only method here that unregisters an activity, so each resume needs
        // a matching pause for the same activity.
        feature.vacGateway.nfcHandler.registerActivityForNFC(activity)
    }

    override fun pauseActivity(activity: Activity) {
        feature.metricsGateway.enqueueMetric(TransactionEvents.activityPausedEvent)
        logInfo("KicGateway", "Activity paused")
        feature.vacGateway.nfcHandler.unregisterActivityForNFC(activity)
    }

    override fun updateButtonProperties(buttons: Set<SupportedButtonProperties>) {
        feature.vacGateway.updateButtonProperties(buttons)
    }

    /**
     * Converts one internal state to one public status; it is used by both startTransaction and
     * cancelTransaction, and it reads localizedContext for each message it builds.
     */
    internal fun toTransactionStatus(transactionState: BaseTransactionState): TapToPhoneTransactionStatus {
        return when (transactionState) {
            is TransactionProgress -> {
                // This when has no else, so adding a TransactionStep2 value fails to compile until
                // it is mapped here, in the warning-triangle table and in the message table.
                val step = when (transactionState.transactionStep) {
                    TransactionStep2.INITIALIZING -> TransactionStep.Initializing
                    TransactionStep2.READING_CARD -> TransactionStep.ReadingCard
                    TransactionStep2.PRESENT_CARD -> TransactionStep.PresentCard
                    TransactionStep2.TRY_PRESENT_CARD_AGAIN -> TransactionStep.TryPresentCardAgain
                    TransactionStep2.TRY_ANOTHER_CARD -> TransactionStep.TryAnotherCard
                    TransactionStep2.PRESENT_ONE_CARD_ONLY -> TransactionStep.PresentOneCardOnly
                    TransactionStep2.REMOVE_CARD -> TransactionStep.RemoveCard
                    TransactionStep2.PROCESSING -> TransactionStep.Processing
                    TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS -> TransactionStep.CheckPhoneForInstructions
                    TransactionStep2.ABORTING -> TransactionStep.Aborting
                }
                // The triangle is shown for the six steps from INITIALIZING to
                // PRESENT_ONE_CARD_ONLY and hidden for REMOVE_CARD, PROCESSING,
                // CHECK_PHONE_FOR_INSTRUCTIONS and ABORTING.
                val showWarningTriangle = when (transactionState.transactionStep) {
                    TransactionStep2.INITIALIZING,
                    TransactionStep2.READING_CARD,
                    TransactionStep2.PRESENT_CARD,
                    TransactionStep2.TRY_PRESENT_CARD_AGAIN,
                    TransactionStep2.TRY_ANOTHER_CARD,
                    TransactionStep2.PRESENT_ONE_CARD_ONLY -> true
                    TransactionStep2.REMOVE_CARD,
                    TransactionStep2.PROCESSING,
                    TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS,
                    TransactionStep2.ABORTING -> false
                }
                // INITIALIZING, PRESENT_CARD and PROCESSING also depend on the transaction type;
                // for example, a REFUND in PROCESSING resolves ttp_processing_refund, while
                // READING_CARD uses the same string for every type.
                val message = when (transactionState.transactionStep) {
                    TransactionStep2.INITIALIZING -> {
                        when (transactionState.transactionType) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_initializing_payment)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_initializing_refund)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_initializing_verification)
                        }
                    }
                    TransactionStep2.READING_CARD -> localizedContext.getString(R.string.ttp_reading_card)
                    TransactionStep2.PRESENT_CARD -> {
                        when (transactionState.transactionType) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_present_card_payment)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_present_card_refund)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_present_card_verification)
                        }
                    }
                    TransactionStep2.TRY_PRESENT_CARD_AGAIN -> localizedContext.getString(R.string.ttp_try_again)
                    TransactionStep2.TRY_ANOTHER_CARD -> localizedContext.getString(R.string.ttp_try_another_card)
                    TransactionStep2.PRESENT_ONE_CARD_ONLY -> localizedContext.getString(R.string.ttp_use_only_one_card)
                    TransactionStep2.REMOVE_CARD -> localizedContext.getString(R.string.ttp_remove_card)
                    TransactionStep2.PROCESSING -> {
                        when (transactionState.transactionType) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_processing_payment)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_processing_refund)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_processing_verification)
                        }
                    }
                    TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS -> localizedContext.getString(R.string.ttp_see_phone)
                    TransactionStep2.ABORTING -> localizedContext.getString(R.string.ttp_aborting)
                }
                TapToPhoneTransactionStatus.TransactionProgress(
                    transactionState.transactionId,
                    step,
                    showWarningTriangle,
                    message
                )
            }
            is TransactionCompleted -> {
                // The backend DTO is passed to the public status unchanged; only the message is
                // derived here.
                val backendDto = transactionState.transaction.originalBackendDto
                // A status outside the four listed still produces TransactionCompleted, but with
                // the generic ttp_error message.
                val message = when (transactionState.transaction.status) {
                    TransactionStatus2.APPROVED -> {
                        when (transactionState.transaction.type) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_payment_approved)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_refund_approved)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_verification_approved)
                        }
                    }
                    TransactionStatus2.DECLINED -> {
                        when (transactionState.transaction.type) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_payment_declined)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_refund_declined)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_verification_declined)
                        }
                    }
                    TransactionStatus2.ABORTED -> {
                        when (transactionState.transaction.type) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_payment_aborted)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_refund_aborted)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_verification_aborted)
                        }
                    }
                    TransactionStatus2.INCONCLUSIVE -> {
                        when (transactionState.transaction.type) {
                            TransactionType.CHARGE -> localizedContext.getString(R.string.ttp_payment_inconclusive)
                            TransactionType.REFUND -> localizedContext.getString(R.string.ttp_refund_inconclusive)
                            TransactionType.VERIFICATION -> localizedContext.getString(R.string.ttp_verification_inconclusive)
                        }
                    }
                    else -> localizedContext.getString(R.string.ttp_error)
                }
                TapToPhoneTransactionStatus.TransactionCompleted(backendDto, message)
            }
            is TransactionErrorState -> {
                // The error type becomes a localized user message, while developerInfo is passed
                // on unchanged for diagnostics.
                TapToPhoneTransactionStatus.TransactionError(localizedContext.toErrorMessage(transactionState.error.errorType), transactionState.error.developerInfo)
            }
            is TransactionPending -> {
                // A pending transaction is reported as progress with the WaitingForSignature step,
                // which carries the backend DTO and shows the triangle; the caller then continues
                // with one of the finalize methods.
                TapToPhoneTransactionStatus.TransactionProgress(transactionState.transaction.identifier,
                    TransactionStep.WaitingForSignature(transactionState.transaction.originalBackendDto),
                    true,
                    localizedContext.getString(R.string.ttp_signature_required))
            }
            is TransactionCompletedOnlyLocal -> {
                // A transaction that completed only locally is reported to the caller as an
                // InternalInconsistency error, with the KIC response text kept in the developer
                // info.
                TapToPhoneTransactionStatus.TransactionError(
                    localizedContext.toErrorMessage(TapToPhoneErrorType.InternalInconsistency),
                    "Transaction completed only locally with KIC response: ${transactionState.kicTransactionResponse}"
                )
            }
            is RequestSwitchToPayByLink -> {
                // Only the amount and currency from the original parameters are carried into the
                // public status.
                TapToPhoneTransactionStatus.SwitchedToPayByLink(transactionState.transactionParameters.amount, transactionState.transactionParameters.currency)
            }
            // The states' base is a Java class, so the when needs else.
            else -> throw IllegalStateException("Unknown transaction state $transactionState")
        }
    }

    /**
     * Shared by both enroll calls; the work runs on the feature scope's context, and the
     * EnrollmentError fields are copied one-for-one into the public result.
     */
    private suspend fun enrollDeviceInternal(request: EnrollmentRequest): EnrollmentResult {
        return withContext(feature.coroutineScope.coroutineContext) {
            // Any result other than success or EnrollmentError throws IllegalStateException out of
            // enrollExistingDevice or enrollNewDevice.
            return@withContext when (val enrollDevice = feature.enrollDevice(request)) {
                is EnrollmentSuccess2 -> EnrollmentResult.Enrolled
                is EnrollmentError -> EnrollmentResult.EnrollmentError(
                    errorType = enrollDevice.errorType,
                    enrollmentStep = enrollDevice.enrollmentStep,
                    requestId = enrollDevice.requestId,
                    timeStamp = enrollDevice.timeStamp,
                    vacDeviceId = enrollDevice.vacDeviceId,
                    originalError = enrollDevice.originalError,
                    allowRetry = enrollDevice.allowRetry,
                    serialNumber = enrollDevice.serialNumber
                )
                else -> throw IllegalStateException("Unexpected enrollment result $enrollDevice")
            }
        }
    }

    companion object {
        /**
         * Used by most log calls in this class; cancelTransaction, resumeActivity and
         * pauseActivity log under their own literal tags.
         */
        private const val TAG = "TapToPhoneProvider"
    }
}
