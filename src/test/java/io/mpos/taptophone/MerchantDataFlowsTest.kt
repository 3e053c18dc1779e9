package io.mpos.taptophone

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.service.KiCThinClient
import io.mpos.taptophone.obfuscated.ButtonListStore
import io.mpos.taptophone.obfuscated.KicStartupScheduler
import io.mpos.taptophone.obfuscated.LocalInformationRepository
import io.mpos.taptophone.obfuscated.LocalInformationSerializer
import io.mpos.taptophone.obfuscated.MappedFlow2
import io.mpos.taptophone.obfuscated.MappedFlow3
import io.mpos.taptophone.obfuscated.MappingFlow
import io.mpos.taptophone.obfuscated.MerchantDataController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.KicStandInSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MerchantDataFlowsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = DataStoreFactory.create(LocalInformationSerializer, scope = scope) {
        File(context.filesDir, "merchant_flows_test.pb")
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun merchantFlowsFollowTheStoredEnrollment() = runBlocking {
        val gateway = MerchantDataController(LocalInformationRepository(store), scope)
        gateway.markNotEnrolled()
        gateway.saveSerialNumber("T2P0001", "merchant-1")
        gateway.saveSupportedCurrencies(setOf("EUR", "USD"))
        gateway.saveSupportedSchemes(setOf(PaymentScheme.VISA, PaymentScheme.MASTERCARD))
        gateway.saveSupportedButtons(setOf(SupportedButtonType.CANCEL))
        val profiles = MappingFlow(store.data)
        val configuration = withTimeout(5_000) {
            MappedFlow2(profiles).first { it.schemes.isNotEmpty() && it.supportedCurrencies.isNotEmpty() && it.supportedButtons.isNotEmpty() }
        }
        assertEquals(
            MerchantConfiguration(setOf(PaymentScheme.VISA, PaymentScheme.MASTERCARD), setOf("EUR", "USD"), setOf(SupportedButtonType.CANCEL)),
            configuration,
        )

        val information = Channel<MerchantInformation>(Channel.UNLIMITED)
        val collecting = launch(Dispatchers.IO) { MappedFlow3(profiles).collect { information.send(it) } }
        assertEquals(MerchantInformation("merchant-1", "T2P0001", setOf("EUR", "USD")), withTimeout(5_000) { information.receive() })
        gateway.saveSupportedCurrencies(setOf("GBP"))
        assertEquals(setOf("GBP"), withTimeout(5_000) { information.receive() }.supportedCurrencies)
        collecting.cancel()
    }

    @Test
    fun startUpRefreshReplacesStoredCurrenciesAndButtons() = runBlocking {
        KicStandInSettings.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val kic = KiCThinClient.getInstance()
        kic.init(context, MerchantConfig("https://vac.example", "enrollment-key", "gid-key", "en", "DE"))
        kic.enrollDevice(context, EnrollmentConfig("vac-device-1", "kid-1", "hint", "random"))
        store.updateData { it.toBuilder().setDeviceEnrolled(true).addCurrencies("EUR").build() }

        val buttonListStore = ButtonListStore(context, kic, KicStartupScheduler(context), store, scope)
        // Two app starts on the enrolled device.
        repeat(2) { buttonListStore.fetchButtonList(scope) }
        val stored = store.data.first()
        assertEquals(listOf("EUR", "USD", "GBP"), stored.currenciesList)
        assertEquals(
            listOf(LocalInformationOuterClass.Button.Cancel, LocalInformationOuterClass.Button.PayByLink),
            stored.supportedButtonsList,
        )
        KicStandInSettings.reset()
    }
}
