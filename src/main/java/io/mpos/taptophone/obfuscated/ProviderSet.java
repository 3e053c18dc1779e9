/*
 * Groups three Dagger providers, for the Android Context, the IKiCThinClient connector and a
 * ScreenEvent, so they travel as one value. Nothing is resolved here; each value comes from its
 * provider's get.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Context;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.Provider;

public final class ProviderSet {
    public final Provider<Context> contextProvider;
    public final Provider<IKiCThinClient> kicConnectorProvider;
    public final Provider<ScreenEvent> attestationSchedulerProvider;

    public ProviderSet(Provider<Context> provider, Provider<IKiCThinClient> provider2, Provider<ScreenEvent> provider3) {
        this.contextProvider = provider;
        this.kicConnectorProvider = provider2;
        this.attestationSchedulerProvider = provider3;
    }
}
