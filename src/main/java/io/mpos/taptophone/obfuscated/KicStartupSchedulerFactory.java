/*
 * Dagger factory. Each get() takes a Context from the provider and returns a new
 * KicStartupScheduler.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KicStartupSchedulerFactory implements Factory {
    public final Provider contextProvider;

    public KicStartupSchedulerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The Provider is raw, so a non-Context value fails here with ClassCastException.
        Context context = (Context) contextProvider.get();
        return new KicStartupScheduler(context);
    }
}
