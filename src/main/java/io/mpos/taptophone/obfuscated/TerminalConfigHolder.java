package io.mpos.taptophone.obfuscated;

/**
 * Keeps the given config in a final field, set once.
 */
public final class TerminalConfigHolder implements ActionMarker {
    public final ProviderQuad config;

    public TerminalConfigHolder(ProviderQuad providerQuad) {
        this.config = providerQuad;
    }
}
