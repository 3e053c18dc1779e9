/*
 * Voids one transaction by id through the payment service, attaching a merchant receipt and a
 * customer receipt encoded from the receipt settings with the gateway's Json. It logs the raw
 * response and wraps a successful body as SuccessResult of TransactionData.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logInfo

internal class VoidTransactionLambda(
    private val gateway: PaymentContext,
    private val transactionId: String,
    private val receiptSettings: TapToPhoneReceiptSettings,
) {
    suspend operator fun invoke(): Outcome<TransactionData> {
        val api = gateway.paymentService
        val request = VoidRequestBody()
        val merchantReceipt = receiptSettings.encodeReceipt(ReceiptParty.MERCHANT, gateway.json)
        val customerReceipt = receiptSettings.encodeReceipt(
            ReceiptParty.CUSTOMER,
            gateway.json
        )
        val response =
            api.voidTransaction(transactionId, request, listOf(merchantReceipt, customerReceipt))
        logInfo("ServerGateway", "voidTransaction: $response")
        // A failed response, or a successful one with a null body, falls through to
        // ErrorResponseFactory with the generic voiding message.
        val result =
            (if (response.isSuccessful) response else null)?.body()
        return result?.let {
            SuccessResult(
                it.toTransaction()
            )
        }
            ?: ErrorResponseFactory.fromResponse(response, "Error voiding transaction")
    }
}
