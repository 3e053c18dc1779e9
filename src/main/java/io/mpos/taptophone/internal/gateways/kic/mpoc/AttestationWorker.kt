package io.mpos.taptophone.internal.gateways.kic.mpoc

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.mpos.taptophone.obfuscated.KicStartupLambda
import kotlinx.coroutines.runBlocking

class AttestationWorker(appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * doWork is synchronous, so runBlocking holds this worker thread until the KiC start-up
     * finishes.
     */
    override fun doWork(): Result = runBlocking {
        // A failed start-up returns failure, so WorkManager sees it; the periodic work runs again next period.
        KicStartupLambda(this@AttestationWorker)()
    }
}
