/*
 * Declares the library's internal entry point for device enrollment, card transactions, merchant
 * data and activity lifecycle hooks, with a companion factory that wires it together. create
 * assembles the objects by hand: an authenticated Retrofit backs four service interfaces, and each
 * one feeds a gateway that uses the shared gatewayScope. Several gateways also take dependencies
 * pulled from providers on factories that the Dagger component returns. All of the gateways go
 * into one TapToPhoneFeature, which runs in featureScope and is wrapped by TapToPhoneProviderImpl.
 * create depends on TapToPhoneLibraryInitializer.create having already run, since it reads that
 * initializer's lateinit component and DataStore and writes back the feature and metrics service.
 */
package io.mpos.taptophone

import android.app.Activity
import android.content.Intent
import com.visa.auth.AuthRetrofitBoundary
import io.mpos.taptophone.di.TapToPhoneComponent
import io.mpos.taptophone.di.featureScope
import io.mpos.taptophone.di.gatewayScope
import io.mpos.taptophone.obfuscated.AuthMerchantIdSource
import io.mpos.taptophone.obfuscated.CardSessionHolder
import io.mpos.taptophone.obfuscated.CommandWrapper
import io.mpos.taptophone.obfuscated.DeviceManufacturer
import io.mpos.taptophone.obfuscated.EnrollmentApi
import io.mpos.taptophone.obfuscated.EnrollmentRepository
import io.mpos.taptophone.obfuscated.EventWrapper
import io.mpos.taptophone.obfuscated.KicGateway
import io.mpos.taptophone.obfuscated.LocalInformationRepository
import io.mpos.taptophone.obfuscated.MerchantDataController
import io.mpos.taptophone.obfuscated.MetricsApi
import io.mpos.taptophone.obfuscated.PaymentContext
import io.mpos.taptophone.obfuscated.ReaderApi
import io.mpos.taptophone.obfuscated.ReaderController
import io.mpos.taptophone.obfuscated.TapToPhoneApi
import io.mpos.taptophone.obfuscated.TapToPhoneFeature
import io.mpos.taptophone.obfuscated.TapToPhoneProviderImpl
import io.mpos.taptophone.obfuscated.KicGatewayFactory
import io.mpos.taptophone.obfuscated.TraceIdInterceptor
import io.mpos.taptophone.obfuscated.TransactionListenerAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Retrofit
import java.util.Locale

@InternalTapToPhoneApi
interface TapToPhoneProvider {
    var internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration

    var internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration

    /**
     * Suspends until enrollment finishes and returns the result, unlike the Activity-based
     * variants below.
     */
    suspend fun enrollExistingDevice(serialNumber: String): EnrollmentResult

    suspend fun enrollNewDevice(serialNumber: String): EnrollmentResult

    /**
     * Takes an Activity and a request code rather than returning a result, so the outcome reaches
     * the caller through that Activity.
     */
    fun enrollDevice(activity: Activity, requestCode: Int)

    fun reEnrollDevice(activity: Activity, serialNumber: String, requestCode: Int)

    /**
     * Returns the Intent without starting it, leaving the launch to the caller.
     */
    fun getEnrollDeviceIntent(activity: Activity): Intent

    fun getReEnrollDeviceIntent(activity: Activity, serialNumber: String): Intent

    /**
     * As a StateFlow it always holds a current enrollment state that collectors receive first.
     */
    fun deviceEnrollmentStateFlow(): StateFlow<EnrollmentState>

    /**
     * Progress is reported as a stream of TapToPhoneTransactionStatus values rather than a single
     * result.
     */
    fun startTransaction(
        activity: Activity,
        transactionParameters: TransactionParameters,
        isPayByLinkEnabled: Boolean
    ): Flow<TapToPhoneTransactionStatus>

    fun cancelTransaction(): Flow<TapToPhoneTransactionStatus>

    /**
     * Like cancelTransaction, finalizing returns a status flow for the caller to collect.
     */
    fun finalizeTransactionWithSignature(signature: ByteArray): Flow<TapToPhoneTransactionStatus>

    fun finalizeTransactionWithSignatureOnReceiptOrSkipped(): Flow<TapToPhoneTransactionStatus>

    suspend fun checkForDeviceEligibilityErrors(): EligibilityCheckResult

    fun merchantInformationFlow(): Flow<MerchantInformation>

    fun merchantConfigurationFlow(): Flow<MerchantConfiguration>

    fun resumeActivity(activity: Activity)

    fun pauseActivity(activity: Activity)

    fun updateButtonProperties(buttons: Set<SupportedButtonProperties>)

    fun setLocale(locale: Locale)

    companion object {
        // Every call builds a fresh object graph and overwrites the feature and metrics service
        // held by TapToPhoneLibraryInitializer, so the most recent call wins.
        fun create(authRetrofitBoundary: AuthRetrofitBoundary): TapToPhoneProvider {
            // Throws UninitializedPropertyAccessException if TapToPhoneLibraryInitializer.create
            // has not run yet.
            val tapToPhoneComponent: TapToPhoneComponent = TapToPhoneLibraryInitializer.tapToPhoneComponent

            tapToPhoneComponent.provideMerchantDataSourceFactory()
            // Reads the same DataStore instance that the initializer uses for its enrollment
            // check, so both see the same stored state.
            val merchantDataSource = LocalInformationRepository(TapToPhoneLibraryInitializer.localInformationStore)

            tapToPhoneComponent.provideMerchantGatewayFactory()
            val merchantGateway = MerchantDataController(merchantDataSource, gatewayScope)

            tapToPhoneComponent.provideAwareServiceFactory()
            // One authenticated Retrofit instance, with the trace id interceptor added,
            // backs all four service interfaces below.
            val retrofit: Retrofit =
                authRetrofitBoundary.createNewAuthenticatedRetrofit(listOf(TraceIdInterceptor.createInterceptor()))
            val enrollmentService = retrofit.create(EnrollmentApi::class.java)
            val paymentService = retrofit.create(TapToPhoneApi::class.java)
            val metricsService = retrofit.create(MetricsApi::class.java)
            val readerService = retrofit.create(ReaderApi::class.java)

            val enrollmentGatewayFactory =
                tapToPhoneComponent.provideEnrollmentServerGatewayFactory() as CardSessionHolder
            val enrollmentServerGateway = EnrollmentRepository(
                DeviceManufacturer,
                gatewayScope,
                enrollmentService,
                enrollmentGatewayFactory.session.provider.get()
            )

            val paymentGatewayFactory =
                tapToPhoneComponent.providePaymentServerGatewayFactory() as CommandWrapper
            val paymentServerGateway = PaymentContext(
                paymentService,
                gatewayScope,
                paymentGatewayFactory.payload.provider.get()
            )

            tapToPhoneComponent.provideReaderServerGatewayFactory()
            val readerServerGateway = ReaderController(readerService, gatewayScope)

            val kicGatewayProviders =
                (tapToPhoneComponent.provideKicGatewayFactory() as KicGatewayFactory).providers
            // The KIC gateway receives authRetrofitBoundary itself instead of the shared Retrofit,
            // together with its own injected context, connector, JSON and attestation scheduler.
            val kicGateway = KicGateway(
                authRetrofitBoundary,
                kicGatewayProviders.contextProvider.get(),
                kicGatewayProviders.kicConnectorProvider.get(),
                kicGatewayProviders.jsonProvider.get(),
                kicGatewayProviders.attestationSchedulerProvider.get()
            )

            tapToPhoneComponent.provideAuthGatewayFactory()
            val authGateway = AuthMerchantIdSource(authRetrofitBoundary)

            val featureProviders =
                (tapToPhoneComponent.provideTapToPhoneFeatureFactory() as TransactionListenerAdapter).delegate
            // Gateway work runs in gatewayScope, while the feature itself runs in featureScope,
            // which is also handed to the provider implementation.
            val tapToPhoneFeature = TapToPhoneFeature(
                kicGateway,
                enrollmentServerGateway,
                paymentServerGateway,
                readerServerGateway,
                merchantGateway,
                authGateway,
                featureProviders.deviceGatewayProvider.get(),
                featureProviders.metricsGatewayProvider.get(),
                featureScope
            )
            TapToPhoneLibraryInitializer.tapToPhoneFeature = tapToPhoneFeature
            // Keeps the metrics service reachable through the initializer's companion, which holds
            // the only reference outside this method.
            TapToPhoneLibraryInitializer.metricsService = metricsService

            val providerFactory =
                tapToPhoneComponent.provideTapToPhoneProviderFactory() as EventWrapper
            // The returned provider shares the same feature instance and scope that were just
            // published on the initializer.
            return TapToPhoneProviderImpl(
                tapToPhoneFeature,
                featureScope,
                providerFactory.delegate.provider.get()
            )
        }
    }
}
