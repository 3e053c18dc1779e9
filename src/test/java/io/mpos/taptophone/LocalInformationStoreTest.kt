/*
 * Checks LocalInformationSerializer through a DataStore on a file: fields written by one store are
 * read back by a second store opened on the same file, and unparsable bytes are refused.
 */
package io.mpos.taptophone

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import io.mpos.taptophone.obfuscated.LocalInformationSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalInformationStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storeKeepsEnrollmentAndRefusesCorruptFile() = runBlocking {
        val file = File(context.filesDir, "store_test.pb")
        // The store lives in this scope; cancelling its job is what closes it.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(LocalInformationSerializer, scope = scope) { file }
        // A file that does not exist yet reads as the default message, with deviceEnrolled false.
        assertFalse(store.data.first().deviceEnrolled)
        store.updateData {
            it.toBuilder().setDeviceEnrolled(true).setMerchantId("merchant-1").addCurrencies("EUR").build()
        }
        // The store leaves its file only once its scope has finished.
        scope.coroutineContext.job.cancelAndJoin()

        val reopenedScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A second store on the same file, opened only after the first has closed.
        val reopened = DataStoreFactory.create(LocalInformationSerializer, scope = reopenedScope) { file }
        val stored = reopened.data.first()
        assertTrue(stored.deviceEnrolled)
        assertEquals("merchant-1", stored.merchantId)
        assertEquals(listOf("EUR"), stored.currenciesList)
        // Cancelling releases the file for any later store.
        reopenedScope.cancel()

        // readFrom is called directly; these bytes do not parse as a message, and the failure
        // surfaces as CorruptionException.
        val corrupt = runCatching { LocalInformationSerializer.readFrom(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }
        assertTrue(corrupt.exceptionOrNull() is CorruptionException)
    }
}
