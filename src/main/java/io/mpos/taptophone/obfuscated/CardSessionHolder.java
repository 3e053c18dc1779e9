package io.mpos.taptophone.obfuscated;

/**
 * Marks a held ProviderHolder session as a StateMarker; the constructor stores it as given.
 */
public final class CardSessionHolder implements StateMarker {
    public final ProviderHolder session;

    public CardSessionHolder(ProviderHolder providerHolder) {
        this.session = providerHolder;
    }
}
