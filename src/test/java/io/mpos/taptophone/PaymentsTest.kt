/*
 * Runs payments through TapToPhoneProvider.startTransaction and its follow-up calls, with card
 * outcomes and timing set through KicStandInSettings and the backend played by BackendStub. Setup
 * resets those settings, clears TransactionSessionRecord, initializes and enrolls the KiC client,
 * starts the library, writes an enrolled store whose only currency is EUR, and only then creates
 * the provider. pay collects the whole status flow; the helpers cast its statuses and fail on any
 * unexpected type.
 */
package io.mpos.taptophone

import android.app.Activity
import android.content.Context
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import com.visa.kic.sdk.common.ipc.ButtonProperties
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.service.KiCThinClient
import io.mpos.network.impl.schema.TransactionStatusDto
import io.mpos.taptophone.TapToPhoneTransactionStatus.SwitchedToPayByLink
import io.mpos.taptophone.TapToPhoneTransactionStatus.TransactionCompleted
import io.mpos.taptophone.TapToPhoneTransactionStatus.TransactionError
import io.mpos.taptophone.TapToPhoneTransactionStatus.TransactionProgress
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.KicStandInSettings
import standin.KicStandInSettings.CardOutcome
import standin.TransactionSessionRecord
import java.math.BigDecimal
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val merchantId = "6f1c8e0e-2222-4c2b-9a55-0c8f0e0b7a11"
    private val server = BackendStub()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var provider: TapToPhoneProvider

    @Before
    fun setUp() = runBlocking {
        KicStandInSettings.reset()
        // 20 ms per step keeps each payment short; tests that need a transaction still running
        // raise it to 300.
        KicStandInSettings.stepDelayMillis = 20
        // The record is shared by the process; clearing it leaves only this test's sessions for
        // lastSession and the isEmpty polls.
        TransactionSessionRecord.clear()
        val kic = KiCThinClient.getInstance()
        kic.init(context, MerchantConfig("https://vac.test/", "enc-key", "gid-key", "de", "DE"))
        // Enrolls the KiC client itself, separately from the library's store written below.
        kic.enrollDevice(context, EnrollmentConfig("vac-device-1", "kid-1", "", ""))
        // As androidx.startup runs it at app start (once per process).
        AppInitializer.getInstance(context).initializeComponent(TapToPhoneLibraryInitializer::class.java)
        store(enrolled = true)
        provider = TapToPhoneProvider.create(StandInAuthRetrofitBoundary(server.start(), merchantId, "token"))
    }

    @After
    fun tearDown() {
        server.close()
        KicStandInSettings.reset()
    }

    /**
     * clear() first, so fields left by another test do not survive; each call rewrites the whole
     * record.
     */
    private suspend fun store(enrolled: Boolean) = TapToPhoneLibraryInitializer.localInformationStore.updateData {
        it.toBuilder().clear().setDeviceEnrolled(enrolled).setMerchantId(merchantId).setEnrolledImei("ABCDE12345")
            .addCurrencies("EUR").build()
    }

    /**
     * 12.50 EUR charge by default; the same amount and currency return in the pay-by-link status.
     */
    private fun parameters(currency: String = "EUR") = TransactionParameters(BigDecimal("12.50"), currency, TransactionType.CHARGE)

    private suspend fun pay(
        outcome: CardOutcome, parameters: TransactionParameters = parameters(), payByLink: Boolean = false,
    ): List<TapToPhoneTransactionStatus> {
        KicStandInSettings.cardOutcome = outcome
        // toList returns only when the flow completes; withTimeout fails the test if it never
        // does.
        return withTimeout(10_000) { provider.startTransaction(activity, parameters, payByLink).toList() }
    }

    /**
     * The last status must be TransactionCompleted with a backend body, or the cast or !! throws.
     */
    private fun List<TapToPhoneTransactionStatus>.completedStatus() =
        (last() as TransactionCompleted).backendTransactionDto.data!!.transaction.status

    /**
     * Each status must be progress or completed; an error status throws ClassCastException here.
     */
    private fun List<TapToPhoneTransactionStatus>.messages() =
        map { (it as? TransactionProgress)?.localizedMessage ?: (it as TransactionCompleted).localizedMessage }

    private fun lastSession() = TransactionSessionRecord.all().last()

    @Test
    fun approvedAndDeclinedPayments() = runBlocking {
        val approved = pay(CardOutcome.APPROVE)
        assertTrue(approved.first() is TransactionProgress)
        assertEquals(TransactionStatusDto.APPROVED, approved.completedStatus())
        assertEquals(TransactionStatusDto.DECLINED, pay(CardOutcome.DECLINE).completedStatus())
    }

    @Test
    fun messagesOfLaterPaymentsAreInTheLocaleSet() = runBlocking {
        // The locale applies to payments started afterwards; each approved payment emits these
        // five messages in order.
        provider.setLocale(Locale.GERMAN)
        val german = listOf(
            "Zahlung wird vorbereitet…", "Halten Sie die Karte zum Bezahlen an die Rückseite des Smartphones",
            "Karte wird gelesen…", "Zahlung wird verarbeitet…", "Zahlung genehmigt",
        )
        assertEquals(german, pay(CardOutcome.APPROVE).messages())
        provider.setLocale(Locale.ENGLISH)
        val english = listOf(
            "Preparing payment…", "Hold the card to the back of the phone to pay", "Reading card…", "Processing payment…", "Payment approved",
        )
        assertEquals(english, pay(CardOutcome.APPROVE).messages())
    }

    @Test
    fun payByLinkChoiceSwitchesWithTheTransactionsAmountAndCurrency() = runBlocking {
        assertEquals(SwitchedToPayByLink(BigDecimal("12.50"), "EUR"), pay(CardOutcome.PAY_BY_LINK, payByLink = true).last())
    }

    @Test
    fun signatureIsFinalizedOrVoidedAtTheServer() = runBlocking {
        // A signature outcome ends the flow with a waiting-for-signature progress, leaving the
        // transaction open for one of the three follow-ups below.
        val waiting = pay(CardOutcome.SIGNATURE).last() as TransactionProgress
        assertTrue(waiting.transactionStep is TransactionStep.WaitingForSignature)
        assertTrue(provider.finalizeTransactionWithSignature(byteArrayOf(1, 2, 3)).toList().single() is TransactionCompleted)
        assertEquals("FINALIZED", lastSession().status)

        pay(CardOutcome.SIGNATURE)
        assertTrue(provider.finalizeTransactionWithSignatureOnReceiptOrSkipped().toList().single() is TransactionCompleted)
        assertEquals("FINALIZED", lastSession().status)

        pay(CardOutcome.SIGNATURE)
        // Cancelling at the signature step completes as ABORTED and voids the session.
        assertEquals(TransactionStatusDto.ABORTED, provider.cancelTransaction().toList().completedStatus())
        assertEquals("VOIDED", lastSession().status)
    }

    @Test
    fun cancelStopsARunningTransactionOrHasNothingToCancel() = runBlocking {
        // With no transaction open, cancel emits one error and nothing else.
        assertEquals("Nothing to cancel", (provider.cancelTransaction().toList().single() as TransactionError).developerInfo)

        KicStandInSettings.stepDelayMillis = 300
        KicStandInSettings.cardOutcome = CardOutcome.APPROVE
        // Started in a child coroutine so cancel can be called while it runs.
        val running = async { provider.startTransaction(activity, parameters(), false).toList() }
        // Waits until the transaction has opened a session, so there is something to cancel.
        while (TransactionSessionRecord.all().isEmpty()) delay(20)
        val cancel = provider.cancelTransaction().toList()
        // The cancel flow itself only reports Aborting; the final ABORTED status arrives on the
        // running payment's flow.
        assertTrue(cancel.single().let { it is TransactionProgress && it.transactionStep == TransactionStep.Aborting })
        assertEquals(TransactionStatusDto.ABORTED, withTimeout(10_000) { running.await() }.completedStatus())
    }

    @Test
    fun earlyErrors() = runBlocking {
        // USD is not among the stored currencies, so the flow emits a single error naming it.
        val unsupported = pay(CardOutcome.APPROVE, parameters("USD")).single() as TransactionError
        assertTrue(unsupported.developerInfo.contains("USD"))

        KicStandInSettings.stepDelayMillis = 300
        val running = async { provider.startTransaction(activity, parameters(), false).toList() }
        while (TransactionSessionRecord.all().isEmpty()) delay(20)
        // A second start while the first still runs is refused.
        assertTrue((pay(CardOutcome.APPROVE).single() as TransactionError).developerInfo.contains("already transacting"))
        // Await the first payment so it finishes before the store is switched to not enrolled.
        running.await()

        store(enrolled = false)
        // The enrollment state follows the store asynchronously, so wait for it before paying.
        withTimeout(5_000) { provider.deviceEnrollmentStateFlow().first { it == EnrollmentState.NotEnrolled } }
        assertEquals("Device is not enrolled", (pay(CardOutcome.APPROVE).single() as TransactionError).developerInfo)
    }

    @Test
    fun failedTransactionIsRegisteredAsVoided() = runBlocking {
        val parameters = parameters()
        // A failed card outcome ends in an error and posts one void for the transaction's own
        // identifier.
        assertTrue(pay(CardOutcome.FAIL, parameters).last() is TransactionError)
        val voided = server.voided.single()
        assertEquals(parameters.identifier, voided["transaction"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        assertEquals("VOIDED", lastSession().status)
    }

    @Test
    fun activityAndButtonsReachTheKicClient() {
        val kic = KiCThinClient.getInstance() as KiCThinClient
        // Resume registers the activity for NFC; pause clears it to null.
        provider.resumeActivity(activity)
        assertSame(activity, kic.registeredNfcActivity)
        provider.pauseActivity(activity)
        assertNull(kic.registeredNfcActivity)

        // Floats become whole numbers and CANCEL becomes Cancel: arguments 10, 20, 100, 40 give
        // positionX 10, positionY 20, width 100 and height 40.
        provider.updateButtonProperties(setOf(SupportedButtonProperties(SupportedButtonType.CANCEL, 10f, 20f, 100f, 40f)))
        val cancel = ButtonProperties(buttonType = "Cancel", positionX = 10, positionY = 20, height = 40, width = 100)
        assertEquals(listOf(cancel), kic.currentButtonProperties)
    }
}
