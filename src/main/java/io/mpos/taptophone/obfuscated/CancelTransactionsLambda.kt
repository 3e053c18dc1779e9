/*
 * Asks the VAC gateway to cancel transactions for the profile's enrolled serial number and
 * merchant ID, then turns the outcome into a flow of transaction states. On failure, the flow
 * holds one TransactionErrorState with an InternalInconsistency error. On success, the returned
 * data and the common transaction parameters go to ParameterizedFlow.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.logger.logWarn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun TapToPhoneFeature.cancelWhileTransacting(
    profile: MerchantProfile,
    feature: TapToPhoneFeature,
    commonTransactionParameters: TransactionParameters
): Flow<BaseTransactionState> {
    logDebug(
        "TapToPhoneFeature",
        "cancelWhileTransacting with ID: ${profile.enrolledSerialNumber}"
    )
    feature.deviceGateway.currentLocale().createLocaleInfo()
    return when (val cancelResult = feature.vacGateway.cancelTransaction(
        profile.enrolledSerialNumber,
        profile.merchantId
    )) {
        is Failure -> {
            logWarn(
                "TapToPhoneFeature",
                "Error while canceling transactions: ${cancelResult.error}"
            )
            // The gateway error text goes into both the log and developerInfo, so the caller sees
            // the same cause that the log records.
            flowOf(
                TransactionErrorState(
                    TapToPhoneError(
                        errorType = TapToPhoneErrorType.InternalInconsistency,
                        developerInfo = "Error while canceling transactions: ${cancelResult.error}"
                    )
                )
            )
        }

        is SuccessResult -> {
            ParameterizedFlow(cancelResult.data, commonTransactionParameters)
        }
    }
}
