/*
 * Holds a Dagger Provider of the Android Context, stored as given, so the context can be fetched
 * from it when needed.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Context;

import dagger.internal.Provider;

public final class ProviderHolder3 {
    public final Provider<Context> provider;

    public ProviderHolder3(Provider<Context> provider) {
        this.provider = provider;
    }
}
