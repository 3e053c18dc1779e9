/*
 * Finalizes a transaction on the payment service and attaches the cardholder signature if one was
 * captured. The invoke call builds a finalize request. Its signature type is DIGITAL with Base64
 * data, or ON_RECEIPT with no data when the signature is null. It then encodes the merchant and
 * customer receipts, sends both with the request, and turns the response into a success result or
 * an error outcome.
 */
package io.mpos.taptophone.obfuscated

import com.visa.utils.encodeBase64
import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.taptophone.logger.logInfo
import retrofit2.Response

internal class FinalizeWithSignature(private val gateway: PaymentContext,
                                     private val transactionId: String,
                                     private val signature: ByteArray?,
                                     private val receiptSettings: TapToPhoneReceiptSettings) {

    suspend operator fun invoke(): Outcome<TransactionData> {
        val signatureType = if (signature != null) "DIGITAL" else "ON_RECEIPT"
        val signatureBase64 = signature?.encodeBase64()
        val cybsRequest = FinalizeTransactionRequestDto(
            FinalizeTransactionDto(PaymentDetailsDto(CustomerVerification(SignaturePart(signatureType, signatureBase64))))
        )

        fun encodeReceipt(party: ReceiptParty): String {
            return receiptSettings.encodeReceipt(party, gateway.json)
        }

        // Receipts go in merchant-then-customer order.
        val response: Response<TransactionSessionResponseDTO> = gateway.paymentService.finalizeTransaction(
            transactionId, cybsRequest,
            listOf(encodeReceipt(ReceiptParty.MERCHANT), encodeReceipt(ReceiptParty.CUSTOMER))
        )
        logInfo("ServerGateway", "finalizeWithSignature: $response")
        // A body is used only from a successful response, so a failed status and an empty body
        // both go to the error factory.
        val transactionDto = response.takeIf { it.isSuccessful }?.body()
        return if (transactionDto != null) {
            SuccessResult(transactionDto.toTransaction())
        } else {
            ErrorResponseFactory.fromResponse(response, "Error finalizing transaction")
        }
    }
}
