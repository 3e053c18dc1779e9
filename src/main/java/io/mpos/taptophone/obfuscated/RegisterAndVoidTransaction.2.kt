package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logInfo

/**
 * Builds a register-and-void request from the parameters and the optional transaction, then sends
 * it with the given jwt.
 */
suspend fun PaymentContext.registerAndVoidTransaction(
    serialNumber: String,
    model: String,
    parameters: TransactionParameters,
    transaction: TransactionResponse?,
    jwt: String
): BaseResult<Unit> {

    val registerAndVoidRequestDto = RegisterAndVoidRequestDto(
        TransactionDetailsDto(
            identifier = parameters.identifier,
            amount = AmountDto(parameters.amount, parameters.currency),
            currency = parameters.currency,
            transactionType = parameters.type.toString(),
            subject = parameters.subject,
            customIdentifier = parameters.customIdentifier
        ),
        kicTransactionDetails = transaction?.let {
            // A null transaction leaves these details null, and the request is still sent.
            KicTransactionDetailsDto(
                status = it.finalStatus.name,
                statusCode = it.statusCode,
                transactionState = it.transactionState.name,
                messageId = it.messageId
            )
        },
        readerDetails = ReaderDetailsDto(serialNumber, model)
    )

    // Logs the whole request, including identifiers and amount.
    logInfo("ServerGateway", "registerAndVoidTransaction - request: $registerAndVoidRequestDto")

    val result = paymentService.registerVoidedTransactions(jwt, registerAndVoidRequestDto)
    logInfo("ServerGateway", "registerAndVoidTransaction - result: $result")

    // Any unsuccessful result becomes a ServerError, and the server's details are not kept in the
    // error.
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
