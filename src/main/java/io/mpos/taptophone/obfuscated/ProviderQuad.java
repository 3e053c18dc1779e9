package io.mpos.taptophone.obfuscated;

import android.content.Context;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * Holds four Dagger providers in constructor order. Nothing here reads or checks them.
 */
public final class ProviderQuad {
    public final Provider<Context> firstProvider;
    public final Provider<IKiCThinClient> secondProvider;
    public final Provider<Json> thirdProvider;
    public final Provider<ScreenEvent> fourthProvider;

    public ProviderQuad(Provider<Context> provider, Provider<IKiCThinClient> provider2, Provider<Json> provider3, Provider<ScreenEvent> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }
}
