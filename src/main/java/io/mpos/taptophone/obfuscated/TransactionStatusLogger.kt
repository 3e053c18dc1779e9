/*
 * Wraps one transaction status and writes it as a debug log line tagged TapToPhoneProvider.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus
import io.mpos.taptophone.logger.logDebug

internal class TransactionStatusLogger(private val status: TapToPhoneTransactionStatus) {
    fun log() {
        logDebug("TapToPhoneProvider", "Transacting: $status")
    }
}
