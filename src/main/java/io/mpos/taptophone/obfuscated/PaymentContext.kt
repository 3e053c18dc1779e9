/*
 * Turns transaction parameters, an optional terminal-side transaction result and reader details
 * into one register-and-void request. It logs the request, sends it through the payment service
 * for a merchant, and reduces the response to an Outcome. Success carries Unit, and any other
 * result becomes a ServerError TapToPhoneError.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

internal class PaymentContext(
    val paymentService: TapToPhoneApi,
    val scope: CoroutineScope,
    val json: Json,
) {
    /**
     * Builds a register-and-void request from the parameters and the optional transaction, then
     * sends it for the given merchant.
     */
    suspend fun registerAndVoidTransaction(
        serialNumber: String,
        model: String,
        parameters: TransactionParameters,
        transaction: TransactionResponse?,
        merchantIdentifier: String,
    ): Outcome<Unit> {

        // The transaction details come only from the caller's parameters, and the currency is sent
        // twice: inside the amount and as its own currency code.
        val registerAndVoidRequestDto = RegisterAndVoidRequestDto(
            TransactionDetailsDto(
                id = parameters.identifier,
                amount = Amount(parameters.amount, parameters.currency),
                currencyCode = parameters.currency,
                transactionType = parameters.type.toString(),
                subject = parameters.subject,
                customIdentifier = parameters.customIdentifier
            ),
            androidKicTransaction = transaction?.let {
                // This part is built only when a transaction response exists. With a null
                // transaction the request carries no terminal-side details and is still sent.
                KicTransactionDetailsDto(
                    finalStatus = it.finalStatus.name,
                    thinclientStatusCode = it.statusCode,
                    transactionState = it.transactionState.name,
                    messageId = it.messageId
                )
            },
            readerDetails = ReaderDetailsDto(serialNumber, model)
        )

        logInfo("ServerGateway", "registerAndVoidTransaction - request: $registerAndVoidRequestDto")

        val result = paymentService.registerVoidedTransactions(merchantIdentifier, registerAndVoidRequestDto)
        logInfo("ServerGateway", "registerAndVoidTransaction - result: $result")

        // Only the isSuccessful flag is checked and the response body is not read, so every
        // unsuccessful result maps to the same ServerError message.
        return if (result.isSuccessful) {
            SuccessResult(Unit)
        } else {
            Failure(
                TapToPhoneError(
                    TapToPhoneErrorType.ServerError,
                    "Error during registerAndVoidTransaction"
                )
            )
        }
    }
}
