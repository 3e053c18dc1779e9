/*
 * Starts the KiC SDK with the attestation worker's application context and maps the outcome to a
 * work result: success, or failure after logging any Exception.
 */
package io.mpos.taptophone.obfuscated

import androidx.work.ListenableWorker
import com.visa.kic.sdk.connector.service.KiCThinClient
import io.mpos.taptophone.internal.gateways.kic.mpoc.AttestationWorker
import io.mpos.taptophone.logger.logDebug

class KicStartupLambda(val worker: AttestationWorker,) {
    suspend operator fun invoke() : ListenableWorker.Result {
        try {
            logDebug("kic_periodic_startup_worker", "Calling KiC SDK startup")
            KiCThinClient.getInstance().startUpSdk(worker.applicationContext)
        } catch (e: Exception) {
            logDebug("kic_periodic_startup_worker", "KiC SDK startup exception: $e")
            // Returns failure rather than retry, so this run is not rescheduled.
            return ListenableWorker.Result.failure()
        }

        return ListenableWorker.Result.success()
    }
}
