/*
 * Sets up the tap-to-phone library at app startup through androidx.startup, after WorkManager is
 * initialized. It installs an INFO-level logger, builds the Dagger component from the application
 * context, and binds the protobuf DataStore for local information. It publishes these in companion
 * fields for TapToPhoneProvider.create. It then reads the stored enrollment flag once in the
 * background and, only for an enrolled device, starts a button-list fetch.
 */
package io.mpos.taptophone

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import com.visa.logger.LogLevel
import io.mpos.taptophone.di.DaggerTapToPhoneComponent
import io.mpos.taptophone.di.TapToPhoneComponent
import io.mpos.taptophone.di.TapToPhoneModule
import io.mpos.taptophone.di.gatewayScope
import io.mpos.taptophone.logger.AndroidTapToPhoneLogger
import io.mpos.taptophone.logger.TapToPhoneLogger
import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.obfuscated.ButtonListStore
import io.mpos.taptophone.obfuscated.LocalInformationSerializer
import io.mpos.taptophone.obfuscated.MetricsApi
import io.mpos.taptophone.obfuscated.ProviderSetHolder
import io.mpos.taptophone.obfuscated.TapToPhoneFeature
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TapToPhoneLibraryInitializer : Initializer<Unit> {
    companion object {
        /**
         * Stays null until TapToPhoneProvider.create stores the feature it builds.
         */
        internal var tapToPhoneFeature: TapToPhoneFeature? = null

        /**
         * Assigned in create; reading it before then throws UninitializedPropertyAccessException.
         */
        internal lateinit var tapToPhoneComponent: TapToPhoneComponent

        internal lateinit var localInformationStore: DataStore<LocalInformationOuterClass.LocalInformation>

        internal lateinit var metricsService: MetricsApi
    }

    /**
     * The dataStore delegate opens this file under the app's files directory, and
     * LocalInformationSerializer reads and writes it as LocalInformation messages.
     */
    private val Context.localInformationStoreFile: DataStore<LocalInformationOuterClass.LocalInformation> by dataStore(
        fileName = "local_information.pb",
        serializer = LocalInformationSerializer
    )

    override fun create(context: Context) {
        TapToPhoneLogger.logger = AndroidTapToPhoneLogger(LogLevel.INFO)
        logDebug("TapToPhoneLibraryInitializer", "create called")
        tapToPhoneComponent =
            DaggerTapToPhoneComponent
                .builder()
                .tapToPhoneModule(TapToPhoneModule(context.applicationContext!!))
                .build()

        localInformationStore = context.localInformationStoreFile

        // Runs off the startup thread so create returns without waiting on disk I/O.
        gatewayScope.launch {
            // Takes only the first emitted value; an empty flow gives null, and `== true` turns
            // both null and false into not enrolled.
            val isDeviceEnrolled = localInformationStore.data
                .map { it.deviceEnrolled }
                .firstOrNull() == true
            if (isDeviceEnrolled) {
                val mpocStarter = tapToPhoneComponent.provideMpocStarter() as ProviderSetHolder
                val buttonListStoreProviders = mpocStarter.providers
                ButtonListStore(
                    context = buttonListStoreProviders.contextProvider.get(),
                    kicConnector = buttonListStoreProviders.kicConnectorProvider.get(),
                    attestationScheduler = buttonListStoreProviders.attestationSchedulerProvider.get(),
                    dataStore = localInformationStore,
                    coroutineScope = gatewayScope
                )
                    .apply {
                        gatewayScope.launch {
                            // Here `this` is the scope of the inner launch, so the fetch receives
                            // that coroutine's scope.
                            fetchButtonList(this)
                        }
                    }
            }
        }

    }

    /**
     * Listing WorkManagerInitializer makes androidx.startup run it first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
