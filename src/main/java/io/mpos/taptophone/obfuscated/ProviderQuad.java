package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

/**
 * Holds four Dagger providers in constructor order. Nothing here reads or checks them.
 */
public final class ProviderQuad {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderQuad(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }
}
