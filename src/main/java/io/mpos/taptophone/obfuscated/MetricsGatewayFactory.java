/*
 * Dagger factory. Each get() takes a WorkManager from the provider and wraps it in a new
 * MetricsGateway.
 */
package io.mpos.taptophone.obfuscated;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricsGatewayFactory implements Factory {
    public final Provider workManagerProvider;

    public MetricsGatewayFactory(Provider workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public final Object get() {
        // The Provider is raw, so a value that is not a WorkManager fails here with
        // ClassCastException.
        WorkManager workManager = (WorkManager) workManagerProvider.get();
        return new MetricsGateway(workManager);
    }
}
