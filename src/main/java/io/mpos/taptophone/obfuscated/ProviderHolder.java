package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

/**
 * Only stores the provider. Nothing reads from it in this class.
 */
public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
