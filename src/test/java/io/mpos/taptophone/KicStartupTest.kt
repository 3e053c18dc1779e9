/*
 * Checks that KicStartupScheduler enqueues the periodic KiC start as unique work, and that
 * AttestationWorker reports failure when the KiC start-up fails. KicStandInSettings is reset
 * around each test.
 */
package io.mpos.taptophone

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import io.mpos.taptophone.internal.gateways.kic.mpoc.AttestationWorker
import io.mpos.taptophone.obfuscated.KicStartupScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.KicStandInSettings

@RunWith(RobolectricTestRunner::class)
class KicStartupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = KicStandInSettings.reset()

    @After
    fun tearDown() = KicStandInSettings.reset()

    @Test
    fun schedulerQueuesPeriodicAttestationWorker() {
        // The test WorkManager has to exist before the scheduler enqueues anything.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        KicStartupScheduler(context).schedulePeriodicStartup()
        // single() fails if the unique name holds no entry or more than one.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("kic_periodic_startup_worker").get().single()
        // The worker's class name is among the entry's tags, and the entry only runs with a
        // connected network.
        assertTrue(work.tags.contains(AttestationWorker::class.java.name))
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun attestationWorkerFailsWhenTheKicStartUpFails() {
        // Builds the worker outside WorkManager, so doWork runs here without queueing or
        // constraints.
        val worker = TestListenableWorkerBuilder<AttestationWorker>(context).build()
        // The KiC client refuses the start-up on a device it has not enrolled.
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())
    }
}
