package io.mpos.taptophone.di

import dagger.Component
import io.mpos.taptophone.obfuscated.AdappEnrollmentGatewayFactory
import io.mpos.taptophone.obfuscated.ApiKeyModule
import io.mpos.taptophone.obfuscated.AuthGatewayFactory
import io.mpos.taptophone.obfuscated.AwareGatewayFactory
import io.mpos.taptophone.obfuscated.KernelAppChecker
import io.mpos.taptophone.obfuscated.KicGatewayFactory
import io.mpos.taptophone.obfuscated.MerchantDataSourceFactory
import io.mpos.taptophone.obfuscated.MerchantGatewayFactory
import io.mpos.taptophone.obfuscated.MerchantModule
import io.mpos.taptophone.obfuscated.MpocStarter
import io.mpos.taptophone.obfuscated.MposModule
import io.mpos.taptophone.obfuscated.PaymentServerGatewayFactory
import io.mpos.taptophone.obfuscated.ReaderServerGatewayFactory
import io.mpos.taptophone.obfuscated.TapToPhoneFeatureFactory
import io.mpos.taptophone.obfuscated.TtpProviderFactory
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        TapToPhoneModule::class,
        ApiKeyModule::class,
        MerchantModule::class,
        MposModule::class
    ]
)
internal interface TapToPhoneComponent {
    /**
     * The module must be supplied through the builder because its constructor needs a Context,
     * which Dagger cannot create.
     */
    @Component.Builder
    interface Builder {
        fun tapToPhoneModule(tapToPhoneModule: TapToPhoneModule): Builder

        fun build(): TapToPhoneComponent
    }

    /**
     * These provision methods expose graph objects to code outside Dagger. Each factory is built
     * from the modules listed above.
     */
    fun provideTapToPhoneFeatureFactory(): TapToPhoneFeatureFactory
    fun provideTapToPhoneProviderFactory(): TtpProviderFactory
    fun provideEnrollmentServerGatewayFactory(): AdappEnrollmentGatewayFactory
    fun providePaymentServerGatewayFactory(): PaymentServerGatewayFactory
    fun provideAwareServiceFactory(): AwareGatewayFactory
    fun provideKicGatewayFactory(): KicGatewayFactory
    fun provideAuthGatewayFactory(): AuthGatewayFactory
    fun provideReaderServerGatewayFactory(): ReaderServerGatewayFactory
    fun provideMerchantGatewayFactory(): MerchantGatewayFactory
    fun provideMerchantDataSourceFactory(): MerchantDataSourceFactory
    fun provideMpocStarter(): MpocStarter

    fun provideKernelAppChecker(): KernelAppChecker
}
