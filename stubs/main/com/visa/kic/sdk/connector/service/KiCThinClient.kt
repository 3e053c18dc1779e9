// Stand-in for the KiC thin client library, which can't be had here: a simulated device with its kernel app. It
// initialises (an EC device key whose public key is the device certificate), enrolls and unenrolls, gives the
// transaction configuration, and runs transactions against a simulated card whose outcome, like the kernel app's
// presence and the device's eligibility, comes from standin.KicStandInSettings. Each transaction it runs is kept in
// standin.TransactionSessionRecord with its outcome, as a kernel's backend would.
package com.visa.kic.sdk.connector.service

import android.app.Activity
import android.content.Context
import com.visa.kic.sdk.common.ipc.ButtonProperties
import com.visa.kic.sdk.common.ipc.DisplayMessage
import com.visa.kic.sdk.common.ipc.EnrolledResponseMessage
import com.visa.kic.sdk.common.ipc.InitializeResponseMessage
import com.visa.kic.sdk.common.ipc.KernelAppInstalledResponseMessage
import com.visa.kic.sdk.common.ipc.TransactionConfig
import com.visa.kic.sdk.common.ipc.TransactionConfigResponseMessage
import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.ipc.UnenrolledResponseMessage
import com.visa.kic.sdk.common.status.ConnectorStatus
import com.visa.kic.sdk.common.status.EligibilityStatus
import com.visa.kic.sdk.common.status.InitializeStatus
import com.visa.kic.sdk.common.status.OnProgressStatus
import com.visa.kic.sdk.common.status.ThinClientPrepareStatus
import com.visa.kic.sdk.common.status.TransactionActionStatus
import com.visa.kic.sdk.common.status.TransactionFinalStatus
import com.visa.kic.sdk.common.status.TransactionStatus
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.KiCSdkException
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.data.Transaction
import com.visa.utils.encodeBase64
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import standin.KicStandInSettings
import standin.KicStandInSettings.CardOutcome
import standin.TransactionSessionRecord
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.Currency
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class KiCThinClient private constructor() : IKiCThinClient {

    // What init and the enrollment leave on the device.
    private class Device(val merchantConfig: MerchantConfig) {
        @Volatile var enrollment: EnrollmentConfig? = null
        @Volatile var currencyCodes: List<String> = emptyList()
        @Volatile var supportedButtons: List<String> = emptyList()
    }

    private val lock = Any()
    @Volatile private var device: Device? = null
    @Volatile private var buttonProperties: List<ButtonProperties> = emptyList()
    @Volatile private var nfcActivity: WeakReference<Activity>? = null
    // The transaction handed out last (it runs once its flow is collected) and the one running now.
    @Volatile private var latest: SimulatedTransaction? = null
    @Volatile private var running: SimulatedTransaction? = null

    override fun getKiCEligibility(context: Context): Map<String, Any?> {
        val failures = mutableSetOf<Int>()
        if (!KicStandInSettings.eligible) failures += EligibilityStatus.NFC_NOT_AVAILABLE.code
        if (!KicStandInSettings.kernelAppInstalled) failures += ConnectorStatus.KERNEL_APP_NOT_INSTALLED.code
        return mapOf(FAILURE_LIST to failures)
    }

    override fun init(context: Context, merchantConfig: MerchantConfig): InitializeResponseMessage {
        requireKernelApp()
        synchronized(lock) {
            if (device?.enrollment != null) return initFailure(InitializeStatus.ALREADY_ENROLLED)
            if (merchantConfig.enrollmentPubKey.isBlank() || merchantConfig.gidPubKey.isBlank()) {
                return initFailure(InitializeStatus.SERVER_AUTH_PUB_EMPTY)
            }
            if (merchantConfig.vacServerUrl.isBlank()) return initFailure(InitializeStatus.UNEXPECTED)
            val deviceKey = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
            device = Device(merchantConfig)
            return InitializeResponseMessage(deviceCerts = listOf(deviceKey.public.encoded.encodeBase64()))
        }
    }

    override fun enrollDevice(context: Context, enrollmentConfig: EnrollmentConfig): EnrolledResponseMessage {
        requireKernelApp()
        synchronized(lock) {
            val initialised = device ?: return enrollFailure(ThinClientPrepareStatus.SDK_INIT_NOT_DONE)
            if (enrollmentConfig.vacDeviceId.isBlank()) return enrollFailure(ThinClientPrepareStatus.ERROR_LOADING_CONFIG)
            if (enrollmentConfig.kid.isBlank()) return enrollFailure(ThinClientPrepareStatus.VAC_AUTHENTICATION_FAILED)
            initialised.enrollment = enrollmentConfig
            initialised.currencyCodes =
                (listOfNotNull(countryCurrency(initialised.merchantConfig.isoCountry)) + KicStandInSettings.currencyCodes).distinct()
            initialised.supportedButtons = KicStandInSettings.supportedButtons.distinct()
            return EnrolledResponseMessage(
                statusCode = null,
                currencyCodes = initialised.currencyCodes,
                supportedButtons = initialised.supportedButtons
            )
        }
    }

    override fun unenrollDevice(context: Context, vacDeviceId: String): UnenrolledResponseMessage {
        requireKernelApp()
        synchronized(lock) {
            val current = device
            // A device enrolled under another id stays enrolled; one only initialised is reset.
            val enrolledHere = current?.enrollment?.vacDeviceId == vacDeviceId
            if (current != null && (current.enrollment == null || enrolledHere)) device = null
            return UnenrolledResponseMessage(vacDeviceId = vacDeviceId, wasEnrolled = enrolledHere)
        }
    }

    override fun getTransactionConfig(context: Context): TransactionConfigResponseMessage {
        if (!KicStandInSettings.kernelAppInstalled) {
            return TransactionConfigResponseMessage(null, ConnectorStatus.KERNEL_APP_NOT_INSTALLED.code)
        }
        val enrolled = device?.takeIf { it.enrollment != null }
            ?: return TransactionConfigResponseMessage(null, ThinClientPrepareStatus.SDK_ENROLL_NOT_DONE.code)
        return TransactionConfigResponseMessage(TransactionConfig(enrolled.currencyCodes, enrolled.supportedButtons))
    }

    override fun startUpSdk(context: Context) {
        requireKernelApp()
        if (device?.enrollment == null) throw KiCSdkException(ThinClientPrepareStatus.SDK_ENROLL_NOT_DONE.code.toString())
    }

    override fun isKernelAppInstalled(context: Context): KernelAppInstalledResponseMessage {
        val installed = KicStandInSettings.kernelAppInstalled
        return KernelAppInstalledResponseMessage(
            appInstalled = installed,
            statusCode = if (installed) null else ConnectorStatus.KERNEL_APP_NOT_INSTALLED.code
        )
    }

    override fun setButtonProperties(buttonProperties: List<ButtonProperties>) {
        this.buttonProperties = buttonProperties.toList()
    }

    override fun startTransaction(activity: Activity, transaction: Transaction): Flow<TransactionResponseMessage> {
        val simulated = SimulatedTransaction(transaction)
        latest = simulated
        return flow { simulated.runOn(this) }
    }

    override fun cancelTransaction(context: Context): TransactionResponseMessage {
        val target = running ?: latest?.takeIf { !it.started }
        if (target == null || target.finished) {
            return message(TransactionActionStatus.OnFailure, statusCode = TransactionStatus.TRANSACTION_NOT_STARTED.code)
        }
        target.cancelRequested = true
        return message(
            TransactionActionStatus.OnProgress,
            statusCode = OnProgressStatus.CancelTransactionInitiated.code,
            transactionId = target.session?.transactionId
        )
    }

    override fun registerActivityForNFC(activity: Activity) {
        nfcActivity = WeakReference(activity)
    }

    override fun unregisterActivityForNFC(activity: Activity) {
        if (nfcActivity?.get() === activity) nfcActivity = null
    }

    // Stand-in support for tests: the activity registered for NFC and the buttons last set.
    internal val registeredNfcActivity: Activity? get() = nfcActivity?.get()
    internal val currentButtonProperties: List<ButtonProperties> get() = buttonProperties

    // Stand-in support (KicStandInSettings.reset): a device as if new, with a running transaction told to stop.
    internal fun forgetDevice() {
        synchronized(lock) {
            running?.cancelRequested = true
            latest?.cancelRequested = true
            device = null
            buttonProperties = emptyList()
            nfcActivity = null
            latest = null
            running = null
        }
    }

    private fun requireKernelApp() {
        if (!KicStandInSettings.kernelAppInstalled) {
            throw KiCSdkException(ConnectorStatus.KERNEL_APP_NOT_INSTALLED.code.toString())
        }
    }

    private fun initFailure(status: InitializeStatus) =
        InitializeResponseMessage(deviceCerts = emptyList(), errorMessage = status.code.toString())

    private fun enrollFailure(status: ThinClientPrepareStatus) =
        EnrolledResponseMessage(statusCode = status.code, currencyCodes = emptyList(), supportedButtons = emptyList())

    // One transaction on the simulated card, run while its flow is collected. The card outcome is the setting at the
    // time the transaction was handed over.
    private inner class SimulatedTransaction(private val transaction: Transaction) {
        private val outcome = KicStandInSettings.cardOutcome
        @Volatile var started = false
        @Volatile var finished = false
        @Volatile var cancelRequested = false
        @Volatile var session: TransactionSessionRecord.Session? = null

        suspend fun runOn(collector: FlowCollector<TransactionResponseMessage>) {
            val refusal = synchronized(lock) {
                val other = running
                when {
                    started -> TransactionStatus.TRANSACTION_ALREADY_PENDING.code
                    other != null && !other.finished -> ConnectorStatus.CONNECTOR_TRANSACTION_IN_PROGRESS.code
                    else -> {
                        started = true
                        running = this
                        null
                    }
                }
            }
            if (refusal != null) {
                collector.emit(failure(refusal))
                return
            }
            try {
                simulate(collector)
            } finally {
                finished = true
                session?.let { if (it.status == "PENDING") it.status = "ABORTED" }
                synchronized(lock) { if (running === this) running = null }
            }
        }

        private suspend fun simulate(collector: FlowCollector<TransactionResponseMessage>) {
            if (!KicStandInSettings.kernelAppInstalled) return collector.emit(failure(ConnectorStatus.KERNEL_APP_NOT_INSTALLED.code))
            val enrolled = device?.takeIf { it.enrollment != null }
                ?: return collector.emit(failure(ThinClientPrepareStatus.SDK_ENROLL_NOT_DONE.code))
            val payload = MerchantPayload.decode(transaction.merchantCustomInfo)
                ?: return collector.emit(failure(TransactionStatus.INVALID_MERCHANT_INFO.code))
            if (payload.jwt.isNullOrBlank()) return collector.emit(failure(ThinClientPrepareStatus.VAC_AUTHENTICATION_FAILED.code))
            if (transaction.currencyCode !in enrolled.currencyCodes) {
                return collector.emit(failure(TransactionStatus.INVALID_MERCHANT_INFO.code))
            }
            val amount = majorAmount(transaction.amount, transaction.currencyCode, payload.isAccountVerification)
                ?: return collector.emit(failure(TransactionStatus.INVALID_AMOUNT.code))

            collector.emit(progress(MessageId.WELCOME))
            step()
            collector.emit(progress(MessageId.PRESENT_CARD))
            step()
            if (cancelRequested) return abort(collector, amount, payload)

            if (outcome == CardOutcome.PAY_BY_LINK && transaction.buttonProperties.any { it.buttonType == PAY_BY_LINK_BUTTON }) {
                collector.emit(message(TransactionActionStatus.OnProgress, statusCode = OnProgressStatus.PayByLinkRequested.code))
                step()
                collector.emit(message(TransactionActionStatus.OnComplete, finalStatus = TransactionFinalStatus.AltService.name))
                return
            }

            collector.emit(progress(MessageId.CARD_READ_OK))
            val card = newSession(amount, payload)
            step()
            collector.emit(progress(MessageId.PROCESSING, card.transactionId))
            step()
            if (cancelRequested) return abort(collector, amount, payload)

            when (outcome) {
                CardOutcome.APPROVE, CardOutcome.PAY_BY_LINK -> {
                    card.status = "APPROVED"
                    collector.emit(completion(TransactionFinalStatus.Approve, TransactionStatus.TRANSACTION_APPROVED.code, MessageId.APPROVED, card, "APPROVED", null, payload))
                }
                CardOutcome.SIGNATURE -> {
                    card.status = "WAITING_FOR_SIGNATURE"
                    collector.emit(completion(TransactionFinalStatus.Approve, TransactionStatus.TRANSACTION_APPROVED.code, MessageId.APPROVED_PLEASE_SIGN, card, "INITIALIZED", null, payload))
                }
                CardOutcome.DECLINE -> {
                    card.status = "DECLINED"
                    collector.emit(completion(TransactionFinalStatus.Decline, TransactionStatus.TRANSACTION_DECLINED.code, MessageId.DECLINED, card, "DECLINED", "DECLINED_CARD_OR_TERMINAL_DECLINED", payload))
                }
                CardOutcome.FAIL -> {
                    card.status = "ERROR"
                    // The card was read, so the failure carries the receipt of its session.
                    collector.emit(failure(TransactionStatus.TRANSACTION_FAILED.code, card.transactionId, receipt(card, "UNKNOWN", null, payload, approved = false)))
                }
            }
        }

        private suspend fun abort(collector: FlowCollector<TransactionResponseMessage>, amount: BigDecimal, payload: MerchantPayload) {
            collector.emit(message(TransactionActionStatus.OnProgress, statusCode = OnProgressStatus.CancelTransactionInitiated.code))
            val aborted = session ?: newSession(amount, payload)
            aborted.status = "ABORTED"
            collector.emit(completion(TransactionFinalStatus.Abort, null, null, aborted, "ABORTED", "ABORTED_SHOPPER_ABORTED", payload))
        }

        private fun newSession(amount: BigDecimal, payload: MerchantPayload): TransactionSessionRecord.Session {
            val type = when {
                payload.isAccountVerification -> "VERIFICATION"
                transaction.transactionType.equals("Refund", ignoreCase = true) -> "REFUND"
                else -> "CHARGE"
            }
            return TransactionSessionRecord.Session(UUID.randomUUID().toString(), amount, transaction.currencyCode, type).also {
                it.subject = payload.subject
                it.customIdentifier = payload.customIdentifier
                it.merchantTransactionId = transaction.merchantTransactionID
                TransactionSessionRecord.add(it)
                session = it
            }
        }

        private fun completion(
            finalStatus: TransactionFinalStatus,
            statusCode: Int?,
            messageId: String?,
            card: TransactionSessionRecord.Session,
            backendStatus: String,
            statusDetailsCode: String?,
            payload: MerchantPayload,
        ) = message(
            TransactionActionStatus.OnComplete,
            statusCode = statusCode,
            finalStatus = finalStatus.name,
            transactionId = card.transactionId,
            receipt = receipt(card, backendStatus, statusDetailsCode, payload, approved = finalStatus == TransactionFinalStatus.Approve),
            messageId = messageId
        )

        // The receipt JSON: its AcquirerCustomInfo is Base64 of {"value": Base64(backend transaction session JSON)}. An
        // approved session has no status details code, as the backend stand-in answers too.
        private fun receipt(
            card: TransactionSessionRecord.Session,
            backendStatus: String,
            statusDetailsCode: String?,
            payload: MerchantPayload,
            approved: Boolean,
        ): String {
            val sessionJson = TransactionSessionRecord.sessionJson(
                card, backendStatus, statusDetailsCode, uuidOrNull(card.merchantTransactionId) ?: card.transactionId, "", payload.merchantId
            )
            val acquirerCustomInfo = buildJsonObject { put("value", sessionJson.toString().toByteArray().encodeBase64()) }
            return buildJsonObject {
                put("AcquirerCustomInfo", acquirerCustomInfo.toString().toByteArray().encodeBase64())
                if (approved) put("ApprovalCode", Random.nextInt(100000, 1000000).toString())
                put("emv.poi.Amount", transaction.amount)
                put("emv.poi.CurrencyCode", currencyNumber(transaction.currencyCode))
            }.toString()
        }

        private suspend fun step() = delay(KicStandInSettings.stepDelayMillis)
    }

    // The parts of the caller's merchantCustomInfo (Base64 of its JSON payload) that the kernel uses.
    private class MerchantPayload(
        val merchantId: String?,
        val jwt: String?,
        val subject: String?,
        val customIdentifier: String?,
        val isAccountVerification: Boolean,
    ) {
        companion object {
            fun decode(merchantCustomInfo: String): MerchantPayload? = try {
                val root = Json.parseToJsonElement(String(Base64.getDecoder().decode(merchantCustomInfo), Charsets.UTF_8)).jsonObject
                val credentials = root.objectAt("credentials")
                val parameters = root.objectAt("transaction")?.objectAt("parameters")
                MerchantPayload(
                    merchantId = credentials?.stringAt("merchantId"),
                    jwt = credentials?.stringAt("jwt"),
                    subject = parameters?.stringAt("subject"),
                    customIdentifier = parameters?.stringAt("customIdentifier"),
                    isAccountVerification = parameters?.get("isAccountVerification")?.jsonPrimitive?.booleanOrNull ?: false
                )
            } catch (e: IllegalArgumentException) {
                // Not Base64, not JSON (SerializationException is an IllegalArgumentException) or not an object.
                null
            }

            private fun JsonObject.objectAt(key: String): JsonObject? = (get(key) as? JsonObject)

            private fun JsonObject.stringAt(key: String): String? = try {
                get(key)?.jsonPrimitive?.contentOrNull
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    // EMV contactless user interface message identifiers (EMV Book A) that the simulated kernel app shows.
    private object MessageId {
        const val APPROVED = "03"
        const val DECLINED = "07"
        const val PROCESSING_ERROR = "0F"
        const val WELCOME = "14"
        const val PRESENT_CARD = "15"
        const val PROCESSING = "16"
        const val CARD_READ_OK = "17"
        const val APPROVED_PLEASE_SIGN = "1A"
    }

    companion object {
        private const val FAILURE_LIST = "FailureList"
        private const val PAY_BY_LINK_BUTTON = "PayByLink"

        private val instance = KiCThinClient()

        @JvmStatic
        fun getInstance(): IKiCThinClient = instance

        private fun message(
            action: TransactionActionStatus,
            statusCode: Int? = null,
            finalStatus: String? = null,
            transactionId: String? = null,
            receipt: String = "",
            messageId: String? = null,
        ) = TransactionResponseMessage(
            action = action.name,
            statusCode = statusCode,
            finalStatus = finalStatus,
            transactionId = transactionId,
            receipt = receipt,
            displayMessagesList = listOfNotNull(messageId?.let { DisplayMessage(it) })
        )

        private fun progress(messageId: String, transactionId: String? = null) =
            message(TransactionActionStatus.OnProgress, transactionId = transactionId, messageId = messageId)

        private fun failure(statusCode: Int, transactionId: String? = null, receipt: String = "") =
            message(TransactionActionStatus.OnFailure, statusCode = statusCode, transactionId = transactionId, receipt = receipt, messageId = MessageId.PROCESSING_ERROR)

        // Minor units to the amount: "1250" EUR is 12.50. Only account verification may be zero.
        private fun majorAmount(minorUnits: String, currencyCode: String, isAccountVerification: Boolean): BigDecimal? {
            val minor = minorUnits.toBigIntegerOrNull() ?: return null
            if (minor.signum() < 0 || (minor.signum() == 0 && !isAccountVerification)) return null
            val digits = try {
                Currency.getInstance(currencyCode).defaultFractionDigits.coerceAtLeast(0)
            } catch (e: IllegalArgumentException) {
                return null
            }
            return BigDecimal(minor, digits)
        }

        private fun countryCurrency(isoCountry: String): String? =
            if (!isoCountry.matches(Regex("[A-Za-z]{2}"))) null
            else try {
                Currency.getInstance(Locale.Builder().setRegion(isoCountry).build())?.currencyCode
            } catch (e: RuntimeException) {
                null
            }

        private fun currencyNumber(currencyCode: String): String = try {
            Currency.getInstance(currencyCode).numericCode.toString().padStart(3, '0')
        } catch (e: IllegalArgumentException) {
            ""
        }

        private fun uuidOrNull(value: String?): String? = try {
            value?.let { UUID.fromString(it).toString() }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
