/*
 * Supplies bindings that Dagger cannot construct by itself: the Context passed in, the gateway
 * dispatcher, the KiC thin client, WorkManager and a configured Json instance.
 */
package io.mpos.taptophone.di

import android.content.Context
import androidx.work.WorkManager
import com.visa.kic.sdk.connector.service.IKiCThinClient
import com.visa.kic.sdk.connector.service.KiCThinClient
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Module
internal open class TapToPhoneModule(private val context: Context) {
    @Provides
    open fun provideContext(): Context {
        return context
    }

    /**
     * The binding's type is CoroutineContext, so injection sites must ask for that type rather
     * than CoroutineDispatcher.
     */
    @Provides
    open fun provideBackgroundDispatcher(): CoroutineContext {
        return gatewayDispatcher
    }

    @Provides
    @Singleton
    open fun provideKiCConnector(): IKiCThinClient {
        return KiCThinClient.getInstance()
    }

    @Provides
    @Singleton
    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideJson(): Json {
        return Json {
            ignoreUnknownKeys = true // Ignore unknown keys
            explicitNulls = false // Do not encode null values
            encodeDefaults = true // Encode default values
        }
    }
}
