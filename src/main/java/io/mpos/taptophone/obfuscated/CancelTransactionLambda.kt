/*
 * Cancels nothing itself: invoking it only writes the given transaction status to the debug log.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus
import io.mpos.taptophone.logger.logDebug

internal class CancelTransactionLambda {
    suspend operator fun invoke(status: TapToPhoneTransactionStatus) {
        logDebug("TapToPhoneProvider", "Canceling: $status")
    }
}
