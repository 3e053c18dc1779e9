/*
 * Dagger factory that builds a new LocaleProvider from the Context returned by the injected
 * provider, on every get call.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextBoundFactory implements Factory<LocaleProvider>
{
    public final Provider<Context> provider;

    public ContextBoundFactory(final Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public LocaleProvider get() {
        return new LocaleProvider(this.provider.get());
    }
}
