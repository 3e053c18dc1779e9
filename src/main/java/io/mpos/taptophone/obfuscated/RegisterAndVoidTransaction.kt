/*
 * Voids a transaction by having the payment server gateway register and void it, passing the
 * environment name and the current merchant id. A void-start metric goes out before the call, and
 * after it a void-end metric and then a TransactionMetrics record with status ABORTED, no session
 * and no trace points. These metrics are queued whatever the outcome. The outcome is only logged,
 * so execute returns normally even when the void fails.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logInfo
import io.mpos.taptophone.logger.logWarn
import kotlinx.coroutines.withContext

internal class RegisterAndVoidTransaction(
    val tapToPhoneFeature: TapToPhoneFeature,
    val serialNumber: String,
    val params: TransactionParameters,
    val transactionResponse: TransactionResponse?
) {

    suspend fun execute() {
        tapToPhoneFeature.metricsGateway.enqueueMetric(TransactionEvents.voidStartEvent)
        val paymentServerGateway = tapToPhoneFeature.paymentServerGateway
        val environmentName = tapToPhoneFeature.vacGateway.platform.name
        val currentMerchantId = tapToPhoneFeature.authGateway.getMerchantId()
        // Runs in the gateway scope's context. execute suspends until registration returns; a
        // thrown call error comes back as a Failure.
        val outcome = withContext(paymentServerGateway.scope.coroutineContext) {
            CalculateOutcomeLambda {
                paymentServerGateway.registerAndVoidTransaction(
                    serialNumber,
                    environmentName,
                    params,
                    transactionResponse,
                    currentMerchantId,
                )
            }()
        }
        tapToPhoneFeature.metricsGateway.enqueueMetric(TransactionEvents.voidEndEvent)
        // The merchant id is read again here rather than reusing currentMerchantId, so it reflects
        // the auth gateway's value after the call.
        tapToPhoneFeature.metricsGateway.enqueueMetric(
            TransactionMetrics(
                params.identifier,
                null,
                "ABORTED",
                tapToPhoneFeature.authGateway.getMerchantId(),
                serialNumber,
                emptyList(),
            )
        )
        // Failure and SuccessResult are the only outcomes handled.
        when (outcome) {
            is Failure -> logWarn("TapToPhoneFeature", "RegisterAndVoid failed: ${outcome.error}")
            is SuccessResult -> logInfo("TapToPhoneFeature", "RegisterAndVoid successful")
        }
    }
}
