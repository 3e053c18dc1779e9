package io.mpos.taptophone.obfuscated;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mpos.taptophone.di.TapToPhoneModule_ProvideContextFactory;

/**
 * Every get() builds a new LocaleProvider and reads the Context from the provider again.
 */
public final class ContextBoundFactory implements Factory<LocaleProvider>
{
    public final Provider<Context> provider;

    public ContextBoundFactory(final TapToPhoneModule_ProvideContextFactory instance) {
        // The module factory itself serves as the Context provider.
        this.provider = (Provider<Context>)instance;
    }

    @Override
    public LocaleProvider get() {
        return new LocaleProvider(this.provider.get());
    }
}
