package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

/**
 * Holds three Dagger providers; none of them is resolved or checked for null here.
 */
public final class ProviderSet {
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;

    public ProviderSet(Provider provider, Provider provider2, Provider provider3) {
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
        this.tertiaryProvider = provider3;
    }
}
