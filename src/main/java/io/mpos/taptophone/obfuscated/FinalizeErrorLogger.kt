package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.logger.logError

internal class FinalizeErrorLogger(private val transactionHolder: SessionState) : (TapToPhoneError) -> TapToPhoneError {

    fun logFinalizeError(error: TapToPhoneError) : TapToPhoneError {
        // The cast throws ClassCastException unless the holder is a WaitingForSignature. The
        // error is returned unchanged after logging.
        logError("TapToPhoneFeature", "Error finalizing the transaction ${(transactionHolder as WaitingForSignature).transactionId} with a signature: ${error}")
        return error
    }

    override fun invoke(error: TapToPhoneError): TapToPhoneError {
        return logFinalizeError(error)
    }
}
