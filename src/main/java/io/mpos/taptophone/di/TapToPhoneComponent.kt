/*
 * Defines the Dagger graph that builds the package's services from TapToPhoneModule. The builder
 * has to receive a module before build(), because the module needs an Android Context and Dagger
 * cannot create it on its own; without it, build() fails at runtime.
 */
package io.mpos.taptophone.di

import dagger.Component
import io.mpos.taptophone.obfuscated.ActionMarker
import io.mpos.taptophone.obfuscated.Command
import io.mpos.taptophone.obfuscated.Dependency
import io.mpos.taptophone.obfuscated.EventWrapperType
import io.mpos.taptophone.obfuscated.KernelAppChecker
import io.mpos.taptophone.obfuscated.Marker
import io.mpos.taptophone.obfuscated.ReceiptListener
import io.mpos.taptophone.obfuscated.StateMarker
import io.mpos.taptophone.obfuscated.StatusMarker
import io.mpos.taptophone.obfuscated.TerminalStatusListener
import io.mpos.taptophone.obfuscated.TransactionListener
import io.mpos.taptophone.obfuscated.UiEvent
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        TapToPhoneModule::class
    ]
)
internal interface TapToPhoneComponent {
    @Component.Builder
    interface Builder {
        fun tapToPhoneModule(tapToPhoneModule: TapToPhoneModule): Builder

        fun build(): TapToPhoneComponent
    }

    /**
     * Dagger resolves each accessor by its return type, not its method name, so go by the type
     * when adding or looking up a binding.
     */
    fun provideTapToPhoneFeatureFactory(): TransactionListener
    fun provideTapToPhoneProviderFactory(): EventWrapperType
    fun provideEnrollmentServerGatewayFactory(): StateMarker
    fun providePaymentServerGatewayFactory(): Command
    fun provideAwareServiceFactory(): ReceiptListener
    fun provideKicGatewayFactory(): ActionMarker
    fun provideAuthGatewayFactory(): Marker
    fun provideReaderServerGatewayFactory(): TerminalStatusListener
    fun provideMerchantGatewayFactory(): StatusMarker
    fun provideMerchantDataSourceFactory(): UiEvent
    fun provideMpocStarter(): Dependency

    fun provideKernelAppChecker(): KernelAppChecker
}
