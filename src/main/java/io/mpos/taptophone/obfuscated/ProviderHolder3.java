package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

/**
 * Keeps the given provider in a final field, set once.
 */
public final class ProviderHolder3 {
    public final Provider provider;

    public ProviderHolder3(Provider provider) {
        this.provider = provider;
    }
}
