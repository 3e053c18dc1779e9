package io.mpos.taptophone.internal.gateways.kic.mpoc

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.mpos.taptophone.obfuscated.KicStartupLambda
import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 1)
class AttestationWorker(appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * doWork is synchronous, so runBlocking holds this worker thread until the KiC start-up
     * finishes.
     */
    override fun doWork(): Result = runBlocking {
        // This is returned even when the challenge fails, so WorkManager never retries this work.
        KicStartupLambda(this@AttestationWorker)()
    }
}
