package io.mpos.taptophone.obfuscated;

import android.content.Context;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.Provider;

/**
 * Holds three Dagger providers; none of them is resolved or checked for null here.
 */
public final class ProviderSet {
    public final Provider<Context> primaryProvider;
    public final Provider<IKiCThinClient> secondaryProvider;
    public final Provider<ScreenEvent> tertiaryProvider;

    public ProviderSet(Provider<Context> provider, Provider<IKiCThinClient> provider2, Provider<ScreenEvent> provider3) {
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
        this.tertiaryProvider = provider3;
    }
}
