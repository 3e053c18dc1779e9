/*
 * Runs a tap-to-phone session: it keeps the session state in a MutableStateFlow, runs the
 * enrollment calls, finalizes signature transactions and reacts to transaction events by changing
 * that state and queueing metrics. The constructor first fills the state from stored merchant
 * data, blocking until that is done. It then starts two collectors on coroutineScope: one logs
 * every state, and one runs ResetStateOnEnabled whenever the stored data changes. Transaction
 * events move the state to WaitingForSignature or back to EnrolledSessionState, and
 * finalizeWithSignature works only after the first of these. Most operations start from a default
 * error, throw DataWrapperException with a more specific error, and turn whatever is caught into a
 * logged Failure.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EligibilityCheckResult
import io.mpos.taptophone.EligibilityErrorType
import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo
import io.mpos.taptophone.logger.logTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Creating an instance blocks the calling thread in init until the stored session data has been
 * read. All gateways are internal fields, and helpers such as StateFlowUpdater,
 * ResetStateOnEnabled and RegisterAndVoidTransaction are given this instance.
 */
internal class TapToPhoneFeature(
    internal val vacGateway: KicGateway,
    internal val enrollmentServerGateway: EnrollmentRepository,
    internal val paymentServerGateway: PaymentContext,
    internal val readerServerGateway: ReaderController,
    internal val dataSourceGateway: MerchantDataController,
    internal val authGateway: AuthMerchantIdSource,
    internal val deviceGateway: DeviceGateway,
    internal val metricsGateway: MetricsQueue,
    internal val coroutineScope: CoroutineScope,
) {
    /**
     * Both companion functions read only the EnrollmentInfo they are given and use no instance
     * state.
     */
    companion object {
        @Suppress("TooGenericExceptionCaught")
        fun calculateServerEncKeyOutcome(
            enrollmentInfo: EnrollmentInfo,
        ): Outcome<EnrollmentPubKey> {
            // This default has no timestamp or originalError. It is returned only when a
            // non-DataWrapperException is caught, or when the caught wrapper holds null data.
            var outcomeError: Any = EnrollmentError(
                errorType = EnrollmentErrorType.EnrollmentInfoInvalidValue,
                enrollmentStep = "FETCH_ENROL_INFO",
            )
            return try {
                // The return inside let leaves the whole function, not just the try expression, so
                // a non-null key comes back directly as SuccessResult and the throw below never
                // runs.
                enrollmentInfo.serverEncPubKey?.let { encKey -> return SuccessResult(encKey) }
                // The throw is caught straight away by the catch below. A null key therefore ends
                // as a Failure whose EnrollmentError carries a timestamp and the originalError
                // "serverEncPubKey invalid".
                throw DataWrapperException(
                    EnrollmentError(
                        errorType = EnrollmentErrorType.EnrollmentInfoInvalidValue,
                        enrollmentStep = "FETCH_ENROL_INFO",
                        timeStamp = LogFormat.currentInstantSeconds(),
                        originalError = "serverEncPubKey invalid",
                    ),
                )
            } catch (dwex: DataWrapperException) {
                logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
                // When the wrapper's data is null, outcomeError keeps the default set above.
                dwex.data?.let { outcomeError = it }
                Failure(outcomeError)
            } catch (ex: Exception) {
                // Any other exception, for example from building the timestamp, yields the default
                // error with no timestamp or detail.
                logError("Outcome", "Error calculating outcome", ex)
                Failure(outcomeError)
            }
        }

        /**
         * Same flow as calculateServerEncKeyOutcome, but it checks serverAuthPubKey.
         */
        @Suppress("TooGenericExceptionCaught")
        fun calculateServerAuthKeyOutcome(
            enrollmentInfo: EnrollmentInfo,
        ): Outcome<EnrollmentPubKey> {
            var outcomeError: Any = EnrollmentError(
                errorType = EnrollmentErrorType.EnrollmentInfoInvalidValue,
                enrollmentStep = "FETCH_ENROL_INFO",
            )
            return try {
                // A null auth key gives a Failure whose originalError is "serverAuthPubKey
                // invalid", so the two key checks can be told apart in logs.
                enrollmentInfo.serverAuthPubKey?.let { authKey -> return SuccessResult(authKey) }
                throw DataWrapperException(
                    EnrollmentError(
                        errorType = EnrollmentErrorType.EnrollmentInfoInvalidValue,
                        enrollmentStep = "FETCH_ENROL_INFO",
                        timeStamp = LogFormat.currentInstantSeconds(),
                        originalError = "serverAuthPubKey invalid",
                    ),
                )
            } catch (dwex: DataWrapperException) {
                logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
                dwex.data?.let { outcomeError = it }
                Failure(outcomeError)
            } catch (ex: Exception) {
                logError("Outcome", "Error calculating outcome", ex)
                Failure(outcomeError)
            }
        }
    }

    /**
     * Starts as NotEnrolledSessionState until the init block sets it from stored session data.
     */
    internal val state = MutableStateFlow<SessionState>(NotEnrolledSessionState.INSTANCE)

    init {
        // One wrapped flow serves both the blocking first update and the change collector below,
        // so both read the same store.
        val sessionData =
            WrappedFlow(dataSourceGateway.merchantDataSource.dataStore.data)
        // The constructor blocks until update returns, so the state is set from the stored
        // data before any collector below starts, rather than staying at NotEnrolledSessionState.
        runBlocking {
            StateFlowUpdater(this@TapToPhoneFeature, sessionData).update()
        }
        // StateFlow collectors get the current value first and then later values. Changes that
        // come in fast can be merged, so this log may skip states in between.
        state
            .onEach {
                logInfo("TapToPhoneFeature", "Session State: $it")
            }.launchIn(coroutineScope)
        // Consecutive equal emissions are skipped, so the reset runs only when the stored flag
        // actually changes.
        sessionData
            .distinctUntilChanged()
            .onEach { ResetStateOnEnabled(this)(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Only queues or clears metrics and never changes the session state. The parameter named state
     * hides the state property, so inside this method state means the argument, not the flow.
     */
    fun reportTransactionState(
        state: BaseTransactionState,
        serialNumber: String,
    ) {
        when (state) {
            is TransactionProgress -> {
                // The metric is a processing-step event labelled with the enum name of the
                // transaction step.
                metricsGateway.enqueueMetric(
                    TransactionEvents.processingStepEvent(state.transactionStep.name),
                )
            }
            is TransactionCompleted -> {
                // The order is fixed: the on-device end event, then the process end event, then
                // the full TransactionMetrics record.
                metricsGateway.enqueueMetric(TransactionEvents.onDeviceProcessEndEvent)
                metricsGateway.enqueueMetric(TransactionEvents.processEndEvent)
                val transaction = state.transaction
                // The merchant id is read when the report is made, not taken from the transaction.
                val currentMerchantId =
                    authGateway.getMerchantId()
                metricsGateway.enqueueMetric(
                    TransactionMetrics(
                        identifier = transaction.identifier,
                        session = transaction.sessionIdentifier,
                        status = transaction.status.name,
                        merchantId = currentMerchantId,
                        serialNumber = serialNumber,
                        tracePoints = emptyList(),
                    ),
                )
            }
            is TransactionErrorState -> {
                // An error enqueues nothing and clears the pending metrics that are already
                // queued.
                metricsGateway.pendingMetrics.clear()
            }
            is TransactionPending -> {
                metricsGateway.enqueueMetric(
                    TransactionEvents.processingStepEvent("waiting for signature"),
                )
            }
            is TransactionCompletedOnlyLocal -> {
                // The step text includes the enum name of the transaction state from the kic
                // response.
                metricsGateway.enqueueMetric(
                    TransactionEvents.processingStepEvent(
                        "Completed only locally, vac state: ${state.kicTransactionResponse.transactionState.name}",
                    ),
                )
            }
            is RequestSwitchToPayByLink -> {
                metricsGateway.enqueueMetric(
                    TransactionEvents.processingStepEvent("Requested to switch to PayByLink"),
                )
            }
        }
    }

    /**
     * Passes all four arguments straight to findReaders, so limit and offset are paging values the
     * reader controller interprets.
     */
    suspend fun fetchReaderConfig(
        readerModel: String,
        hardwareId: String,
        limit: Int,
        offset: Int,
    ) = readerServerGateway.findReaders(
        readerModel,
        hardwareId,
        limit,
        offset,
    )

    /**
     * Returns whatever fetchNewSerialNumber returns.
     */
    suspend fun fetchReaderState() = readerServerGateway.fetchNewSerialNumber()

    @Suppress("TooGenericExceptionCaught")
    suspend fun finalizeWithSignature(signatureImage: ByteArray?): BaseTransactionState {
        // If an exception other than DataWrapperException ends the try block, the Failure carries
        // this Unknown TapToPhoneError.
        var outcomeError: Any =
            TapToPhoneError(TapToPhoneErrorType.Unknown, "Error finalizing transaction with signature")
        val outcome: Outcome<TransactionData> =
            try {
                logTrace("TapToPhoneFeature", "finalizeWithSignature")
                val currentState = state.value
                // A signature is accepted only while WaitingForSignature. In any other state the
                // call fails with InternalInconsistency, and the Failure branch still sets the
                // state to EnrolledSessionState.
                if (currentState !is WaitingForSignature) {
                    throw DataWrapperException(
                        TapToPhoneError(
                            errorType = TapToPhoneErrorType.InternalInconsistency,
                            developerInfo = "Signature received in a unexpected state: $currentState",
                        ),
                    )
                }
                // Records whether a signature image was given (non-null). It is queued before the
                // payment call, so it is recorded even when finalizing then fails.
                metricsGateway.enqueueMetric(
                    TransactionEvents.finalizeEvent(signatureImage != null),
                )
                val paymentGateway = paymentServerGateway
                // The finalize path names the transaction session.
                val sessionId = currentState.sessionId
                // The locale is read here in the caller's context, before work moves to the
                // payment scope.
                val localeInfo = deviceGateway.currentLocale().createLocaleInfo()
                val finalizeWithSignature: suspend () -> Outcome<TransactionData> = {
                    FinalizeWithSignature(paymentGateway, sessionId, signatureImage, localeInfo)()
                }
                // The finalize call runs in the coroutine context of the payment gateway's scope,
                // not the caller's. This function suspends until it returns.
                val result: Outcome<TransactionData> =
                    withContext(
                        paymentGateway.scope.coroutineContext,
                    ) { finalizeWithSignature() }
                // Whatever unwrapOrThrow throws is caught below. A DataWrapperException passes its
                // data on as the error, and any other exception leaves the Unknown default.
                SuccessResult(
                    result.unwrapOrThrow(FinalizeErrorLogger(currentState)),
                )
            } catch (dwex: DataWrapperException) {
                logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
                dwex.data?.let { outcomeError = it }
                Failure(outcomeError)
            } catch (ex: Exception) {
                logError("Outcome", "Error calculating outcome", ex)
                Failure(outcomeError)
            }
        // The returned state and the metrics are built outside the try block, so an exception from
        // getMerchantId or the store read here is not turned into a Failure.
        return when (outcome) {
            is SuccessResult -> {
                val transaction = outcome.data
                val merchantId =
                    authGateway.getMerchantId()
                val serialNumber =
                    transactionFlow.first().enrolledSerialNumber
                // On success the finalized event comes before the full TransactionMetrics record.
                metricsGateway.enqueueMetric(TransactionEvents.finalizedEvent)
                metricsGateway.enqueueMetric(
                    TransactionMetrics(
                        identifier = transaction.identifier,
                        session = transaction.sessionIdentifier,
                        status = transaction.status.name,
                        merchantId = merchantId,
                        serialNumber = serialNumber,
                        tracePoints = emptyList(),
                    ),
                )
                // Both branches end the session by setting EnrolledSessionState once the returned state is
                // built.
                TransactionCompleted(transaction)
                    .also { state.value = EnrolledSessionState.INSTANCE }
            }
            is Failure -> {
                val error = outcome.error as TapToPhoneError
                logError(
                    "TapToPhoneFeature",
                    "Error $error",
                )
                TransactionErrorState(error)
                    .also { state.value = EnrolledSessionState.INSTANCE }
            }
        }
    }

    /**
     * Each read builds a new MappingFlow over the same transaction store data.
     */
    val transactionFlow: MappingFlow
        get() = MappingFlow(dataSourceGateway.merchantDataSource.dataStore.data)

    /**
     * Handles one event from the device side and moves the session state to match. Only the
     * pending event opens WaitingForSignature; the other completion and switch events return to
     * EnrolledSessionState, with the exceptions noted below.
     */
    suspend fun onTransactionUpdate(
        serialNumber: String,
        transactionEvent: VacTransactionEvent,
    ) {
        logInfo("TapToPhoneFeature", "Transaction update on device $serialNumber: $transactionEvent")
        when (transactionEvent) {
            is VacTransactionProgress -> {
                // Progress is only logged: no metric is queued and the state stays as it is.
                logInfo("TapToPhoneFeature", "Transaction progress: ${transactionEvent.transactionStep}")
            }
            is VacTransactionPendingState -> {
                logInfo("TapToPhoneFeature", "Transaction is waiting for signature")
                // The ids stored here are what finalizeWithSignature later reads as sessionId when
                // it sends the signature.
                transactionEvent.transaction.let {
                    state.value =
                        WaitingForSignature(
                            transactionId = it.identifier,
                            sessionId = it.sessionIdentifier,
                        )
                }
            }
            is VacTransactionCompleted -> {
                transactionEvent.transaction.let {
                    val message =
                        "Transaction ${it.identifier} completed " +
                            "with status ${it.status}"
                    // The message is tagged with the platform from vacGateway and the level
                    // "Info", and goes to the metrics queue.
                    val e = TransactionEvents.createMessage(serialNumber, vacGateway.platform, "Info", message)
                    metricsGateway.enqueueMetric(e)
                }
                // Unlike the two branches below, a normal completion resets the state whatever the
                // current state is.
                state.value = EnrolledSessionState.INSTANCE
            }
            is VacTransactionCompletedWithoutBkndTransaction -> {
                val current = state.value
                // A completion without a backend transaction is handled only while transacting.
                // Otherwise it is logged and ignored, and the state is left unchanged rather than set back
                // to EnrolledSessionState.
                if (current !is TransactingState) {
                    logError(
                        "TapToPhoneFeature",
                        "Received VacTransactionCompletedWithoutBkndTransaction in unexpected state: $current",
                    )
                    return
                }
                // The parameters are read from the current TransactingState before the state is
                // reset at the end of this branch.
                val transactionParameter = current.parameters
                transactionEvent.let {
                    val msg =
                        (
                            "Transaction $transactionParameter completed without Backend Transaction object. Void needed: " +
                                "${it.shouldBeVoided} - isCardNotSupport: ${it.isCardNotSupported}"
                            ).let { LogFormat.truncate(it, 1024) }
                    val e = TransactionEvents.createMessage(serialNumber, vacGateway.platform, "Info", msg)
                    metricsGateway.enqueueMetric(e)
                }
                // The void runs only if both conditions hold. With shouldBeVoided = true and
                // isCardNotSupported = true there is no void, but the state is still set to
                // EnrolledSessionState.
                if (transactionEvent.shouldBeVoided && !transactionEvent.isCardNotSupported) {
                    val transactionResponse = transactionEvent.kicTransactionResponse
                    // The void runs in the feature's coroutine context and completes before the
                    // state moves to EnrolledSessionState.
                    withContext(coroutineScope.coroutineContext) {
                        RegisterAndVoidTransaction(this@TapToPhoneFeature, serialNumber, transactionParameter, transactionResponse)
                            .execute()
                    }
                }
                state.value = EnrolledSessionState.INSTANCE
            }
            is VacTransactionCompletedWithError -> {
                val current = state.value
                // As above, this event is ignored outside TransactingState and the state is not
                // reset to EnrolledSessionState.
                if (current !is TransactingState) {
                    logError(
                        "TapToPhoneFeature",
                        "Received VacTransactionCompletedWithError in unexpected state: $current",
                    )
                    return
                }
                // This message is also passed through LogFormat.truncate with a limit of 1024 and
                // is queued at level "Error".
                val msg =
                    (
                        "Transaction ${transactionEvent.transactionIdentifier} completed" +
                            " with error ${transactionEvent.error}"
                        ).let { LogFormat.truncate(it, 1024) }
                TransactionEvents
                    .createMessage(serialNumber, vacGateway.platform, "Error", msg)
                    .also { metricsGateway.enqueueMetric(it) }
                // The void runs only when a local-only transaction exists. The void is given the
                // kic response and the current transaction parameters, not that local transaction.
                transactionEvent.localOnlyTransaction?.let {
                    val transactionResponse = transactionEvent.kicTransactionResponse
                    withContext(coroutineScope.coroutineContext) {
                        RegisterAndVoidTransaction(this@TapToPhoneFeature, serialNumber, current.parameters, transactionResponse)
                            .execute()
                    }
                }
                state.value = EnrolledSessionState.INSTANCE
            }
            is VacSwitchToPayByLink -> {
                // Switching to PayByLink only resets the state, with no log or metric in this
                // branch.
                state.value = EnrolledSessionState.INSTANCE
            }
        }
    }

    /**
     * The parameters named enrollmentServerGateway and merchantLifecycleGateway are the ones used,
     * and the first of them hides the field of the same name.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchEnrollmentInfo(
        merchantLifecycleGateway: AuthMerchantIdSource,
        enrollmentServerGateway: EnrollmentRepository,
    ): Outcome<EnrollmentInfo> {
        var outcomeError: Any =
            EnrollmentError(
                errorType = EnrollmentErrorType.Unexpected,
                enrollmentStep = "FETCH_ENROL_INFO",
            )
        return try {
            val currentMerchantId =
                merchantLifecycleGateway.getMerchantId()
            // The enrollment state is fetched for the merchant id read just before, and
            // EnrollmentErrorMapper turns a failed result into the error that is thrown.
            val result =
                enrollmentServerGateway.fetchEnrollmentState(
                    currentMerchantId,
                )
            SuccessResult(
                result.unwrapOrThrow(EnrollmentErrorMapper),
            )
        } catch (dwex: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
            dwex.data?.let { outcomeError = it }
            Failure(outcomeError)
        } catch (ex: Exception) {
            logError("Outcome", "Error calculating outcome", ex)
            Failure(outcomeError)
        }
    }

    /**
     * Uses the gateway passed in as a parameter, which hides the field of the same name, but
     * always takes the platform from the vacGateway field.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun registerDevice(
        enrollmentServerGateway: EnrollmentRepository,
        merchantLifecycleGateway: AuthMerchantIdSource,
        csr: List<String>,
        authenticityKey: EnrollmentPubKey,
        keyAgreementKey: EnrollmentPubKey,
        serialNumber: String,
    ): Outcome<EnrollDeviceResponseBody> {
        var outcomeError: Any =
            EnrollmentError(
                errorType = EnrollmentErrorType.Unexpected,
                enrollmentStep = "REGISTER_DEVICE",
            )
        return try {
            val platform = vacGateway.platform
            val currentMerchantId =
                merchantLifecycleGateway.getMerchantId()
            // submitEnrollment gets the serial number, platform, CSR list, both public keys and
            // the merchant id, in that order.
            val result =
                enrollmentServerGateway.submitEnrollment(
                    serialNumber,
                    platform,
                    csr,
                    authenticityKey,
                    keyAgreementKey,
                    currentMerchantId,
                )
            // The error mapper is given the serial number, so a failed registration is mapped with
            // that device in context.
            SuccessResult(
                result.unwrapOrThrow(RegisterDeviceErrorMapper(serialNumber)),
            )
        } catch (dwex: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
            dwex.data?.let { outcomeError = it }
            Failure(outcomeError)
        } catch (ex: Exception) {
            logError("Outcome", "Error calculating outcome", ex)
            Failure(outcomeError)
        }
    }

    /**
     * Like registerDevice, but through the re-registration of a known serial number (PUT), with its
     * own step name and error mapper.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun reRegisterDevice(
        enrollmentServerGateway: EnrollmentRepository,
        merchantLifecycleGateway: AuthMerchantIdSource,
        csr: List<String>,
        authenticityKey: EnrollmentPubKey,
        keyAgreementKey: EnrollmentPubKey,
        serialNumber: String,
    ): Outcome<EnrollDeviceResponseBody> {
        var outcomeError: Any =
            EnrollmentError(
                errorType = EnrollmentErrorType.Unexpected,
                enrollmentStep = "RE_REGISTER_DEVICE",
            )
        return try {
            val platform = vacGateway.platform
            val currentMerchantId =
                merchantLifecycleGateway.getMerchantId()
            // The same arguments as in registerDevice go to submitEnrollmentFallback instead of
            // submitEnrollment.
            val result =
                enrollmentServerGateway.submitEnrollmentFallback(
                    serialNumber,
                    platform,
                    csr,
                    authenticityKey,
                    keyAgreementKey,
                    currentMerchantId,
                )
            SuccessResult(
                result.unwrapOrThrow(ReRegisterDeviceErrorMapper(serialNumber)),
            )
        } catch (dwex: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
            dwex.data?.let { outcomeError = it }
            Failure(outcomeError)
        } catch (ex: Exception) {
            logError("Outcome", "Error calculating outcome", ex)
            Failure(outcomeError)
        }
    }

    /**
     * Runs the device eligibility check and succeeds only if it passes. The session state is not
     * changed either way.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun checkEligibility(): Outcome<Unit> {
        var outcomeError: Any =
            EnrollmentError(
                errorType = EnrollmentErrorType.EligibilityCheckError,
                enrollmentStep = "ELIGIBILITY_CHECK",
            )
        return try {
            // Eligibility is refused while a transaction is running or in EnrollingSessionState. allowRetry =
            // false marks this as not retryable.
            if (state.value is TransactingState || state.value == EnrollingSessionState.INSTANCE) {
                throw DataWrapperException(
                    EnrollmentError(
                        errorType = EnrollmentErrorType.StateInternalInconsistency,
                        enrollmentStep = "ELIGIBILITY_CHECK",
                        allowRetry = false,
                    ),
                )
            }
            val eligibilityCheckResult =
                withContext(coroutineScope.coroutineContext) {
                    vacGateway.checkEligibility()
                }
            when (eligibilityCheckResult) {
                is EligibilityCheckResult.EligibilityCheckFailed -> {
                    val reasons = eligibilityCheckResult.failureReasons
                    // Detail text is appended in parentheses when present. Reasons [A, B] with
                    // details "x" give originalError "A, B (x)", and without details just "A, B".
                    val errorMsg = eligibilityCheckResult.errorDetails?.let { " ($it)" } ?: ""
                    logError("TapToPhoneFeature", "Device not eligible to enroll: $reasons")
                    // The first known eligibility error that is among the reported reasons decides the type
                    val error =
                        JwkJsonUtils.eligibilityErrors
                            .firstOrNull { reasons.contains(it) } ?: EligibilityErrorType.CHECK_ERROR
                    // The order of JwkJsonUtils.eligibilityErrors decides the type, not the order
                    // of the reported reasons. If none of them match, CHECK_ERROR is mapped
                    // instead.
                    throw DataWrapperException(
                        EnrollmentError(
                            errorType = EnrollmentErrorType.mapFromEligibilityError(error),
                            enrollmentStep = "ELIGIBILITY_CHECK",
                            originalError = "${reasons.joinToString()}$errorMsg",
                        ),
                    )
                }
                is EligibilityCheckResult.EligibilityCheckPassed -> {
                    // A passed check returns Unit and does not change the session state.
                    SuccessResult(Unit)
                }
            }
        } catch (dwex: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${dwex.data}")
            dwex.data?.let { outcomeError = it }
            Failure(outcomeError)
        } catch (ex: Exception) {
            logError("Outcome", "Error calculating outcome", ex)
            Failure(outcomeError)
        }
    }

    /**
     * Enrolls the device as new or existing; see EnrollmentLambda.
     */
    suspend fun enrollDevice(request: EnrollmentRequest): BaseResult = EnrollmentLambda(this, request).invokeSuspend()

    /**
     * The KiC eligibility answer as it is; see SuspendCallLambda.
     */
    suspend fun checkForDeviceEligibilityErrors(): EligibilityCheckResult = SuspendCallLambda(this)()
}
