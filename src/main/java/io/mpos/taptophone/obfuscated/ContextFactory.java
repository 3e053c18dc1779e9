package io.mpos.taptophone.obfuscated;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory {
    public final Provider contextProvider;

    public ContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        return new KicStartupScheduler(context);
    }
}
