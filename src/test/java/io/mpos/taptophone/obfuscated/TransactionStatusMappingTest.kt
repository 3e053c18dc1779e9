/*
 * Checks how kernel TransactionResponseMessage values become progress, completion and failure
 * states. The helpers build OnProgress and OnComplete messages. An OnComplete message can carry a
 * receipt that embeds a backend transaction. When that receipt is present, completion follows the
 * backend status. When it is absent (an empty receipt), completion follows the kernel's
 * finalStatus. Kernel errors are then mapped to the public TapToPhoneErrorType.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.DisplayMessage
import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.status.OnProgressStatus
import io.mpos.taptophone.TapToPhoneErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class TransactionStatusMappingTest {
    /**
     * Keys that no DTO declares are skipped. With explicitNulls off, nullable properties that are
     * absent decode as null, as the receipt's optional parts need.
     */
    private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * A null messageId gives an empty display message list rather than a list holding a null.
     */
    private fun progress(messageId: String? = null, statusCode: Int? = null) =
        TransactionResponseMessage("OnProgress", statusCode, displayMessagesList = listOfNotNull(messageId?.let { DisplayMessage(it) }))

    /**
     * With no status the receipt is the empty string, which is how a completion without a backend
     * transaction is built.
     */
    private fun complete(finalStatus: String, status: String? = null, previousCode: String? = null, messageId: String? = null) =
        TransactionResponseMessage(
            "OnComplete", null, finalStatus, "kic-1",
            receipt = status?.let { receipt(it, previousCode) } ?: "",
            displayMessagesList = listOfNotNull(messageId?.let { DisplayMessage(it) }),
        )

    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    /**
     * The backend transaction is wrapped twice. Its JSON is Base64-encoded into "value", and that
     * object is Base64-encoded again into AcquirerCustomInfo. A previousCode adds a DECLINED
     * previousTransaction whose statusDetails code is that value.
     */
    private fun receipt(status: String, previousCode: String? = null) = """{"AcquirerCustomInfo":"${b64("""{"value":"${b64(
        """{"status":"SUCCESS","data":{"identifier":"s-1","transaction":{"identifier":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a11",
        "reference":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a11","amount":"12.50","currency":"EUR","createdAt":"2024-01-01T00:00:00Z",
        "status":"$status","statusDetails":{"code":null,"message":"","provider":""},"type":"CHARGE",
        "merchant":{"id":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a12","name":""}
        ${previousCode?.let { ""","previousTransaction":{"identifier":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a13","reference":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a13","amount":"12.50","currency":"EUR","createdAt":"2024-01-01T00:00:00Z","status":"DECLINED","statusDetails":{"code":"$it","message":"","provider":""},"type":"CHARGE","merchant":{"id":"6f1c8e0e-1111-4c2b-9a55-0c8f0e0b7a12","name":""}}""" } ?: ""}}}}"""
    )}"}""")}"}"""

    @Test
    fun progressOfAnUnknownMessageIsProcessingAndACancelWinsOverTheMessage() {
        // A display message id that isn't known gives PROCESSING. When the status code is
        // CancelTransactionInitiated, ABORTING is chosen whatever the message id is.
        assertEquals(VacTransactionProgress(TransactionStep2.PROCESSING), progress("99").toProgressState())
        assertEquals(VacTransactionProgress(TransactionStep2.ABORTING), progress("15", OnProgressStatus.CancelTransactionInitiated.code).toProgressState())
    }

    @Test
    fun completionsFollowTheBackendSessionOrTheKernelStatus() {
        // COMPLETED after a withdrawal-count decline continues as a decline; other COMPLETED is an error.
        val declined = complete("Approve", "COMPLETED", "DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT").toCompleteState(json) as VacTransactionCompleted
        // The backend says COMPLETED, but the previous transaction's decline code turns the result
        // into DECLINED.
        assertEquals(TransactionStatus2.DECLINED, declined.transaction.status)
        assertTrue(complete("Approve", "CHARGEBACK").toCompleteState(json) is VacTransactionCompletedWithError)
        // Without a backend session: approve/decline complete locally, abort is an error, AltService is dropped.
        val local = complete("Approve", messageId = "1C").toCompleteState(json) as VacTransactionCompletedWithoutBkndTransaction
        assertTrue(local.isCardNotSupported)
        assertEquals(FinalStatus.APPROVE, local.kicTransactionResponse.finalStatus)
        assertTrue(complete("Abort").toCompleteState(json) is VacTransactionCompletedWithError)
        // AltService produces no state at all, so the caller gets null.
        assertNull(complete("AltService").toCompleteState(json))
    }

    @Test
    fun kernelErrorsMapToPublicErrorTypes() {
        // An OnFailure message without a status code falls back to
        // VacTransactionErrorType.UNKNOWN.
        val failure = TransactionResponseMessage("OnFailure", statusCode = null).toFailureResult(json, TimestampFormatter())
        assertEquals(VacTransactionErrorType.UNKNOWN, failure.error.errorType)
        assertEquals(TapToPhoneErrorType.KernelAppMissingError,
            TransactionMapper2.toTapToPhoneError(VacTransactionError(VacTransactionErrorType.KERNEL_APP_MISSING, "x")).errorType)
    }
}
