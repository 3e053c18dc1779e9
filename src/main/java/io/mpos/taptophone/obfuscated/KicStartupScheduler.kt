/*
 * Enqueues a unique periodic WorkManager job that runs AttestationWorker every 15 minutes, but
 * only while a network connection is available. The KEEP policy leaves an already-scheduled job
 * with the same name, and its timing, untouched on repeated calls. If WorkManager is not
 * initialized, the IllegalStateException is logged and nothing is scheduled.
 */
package io.mpos.taptophone.obfuscated

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import io.mpos.taptophone.internal.gateways.kic.mpoc.AttestationWorker
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo

import java.util.concurrent.TimeUnit

/** Schedules periodic KiC attestation work via WorkManager. */
class KicStartupScheduler(val context: Context) : ScreenEvent {

    fun schedulePeriodicStartup() {
        logInfo(TAG, "Scheduling periodic KiC SDK startups")

        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        val startupRequest = PeriodicWorkRequest.Builder(
            AttestationWorker::class.java,
            15,
            TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        try {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,  // Keeps existing if already scheduled
                startupRequest,
            )
        } catch (e: IllegalStateException) {
            // WorkManager not initialized yet; skip scheduling in this context.
            logError(TAG, "WorkManager not initialized yet; skipping scheduling.", e)
        }
    }

    private companion object {
        /**
         * Serves as both the log tag and the unique work name. Renaming it would enqueue a second
         * job alongside any job already scheduled under the old name.
         */
        private const val TAG = "kic_periodic_startup_worker"
    }
}
