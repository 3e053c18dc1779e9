/*
 * Holds four providers, for a Context, an IKiCThinClient, a Json and a ScreenEvent, set once at
 * construction. It never calls get on any of them, so nothing is created until whoever holds this
 * object asks for it.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Context;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ProviderQuad {
    public final Provider<Context> contextProvider;
    public final Provider<IKiCThinClient> kicConnectorProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<ScreenEvent> attestationSchedulerProvider;

    public ProviderQuad(Provider<Context> provider, Provider<IKiCThinClient> provider2, Provider<Json> provider3, Provider<ScreenEvent> provider4) {
        this.contextProvider = provider;
        this.kicConnectorProvider = provider2;
        this.jsonProvider = provider3;
        this.attestationSchedulerProvider = provider4;
    }
}
