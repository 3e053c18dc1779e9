package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

/**
 * Only stores the provider and never calls it here.
 */
public final class ProviderHolder2 {
    public final Provider provider;

    public ProviderHolder2(final Provider provider) {
        this.provider = provider;
    }
}
