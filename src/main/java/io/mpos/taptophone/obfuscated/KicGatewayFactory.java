/*
 * Holds the ProviderQuad used for KicGateway. It builds nothing itself and exposes the providers
 * as a public field.
 */
package io.mpos.taptophone.obfuscated;

/**
 * Keeps the providers of KicGateway in a final field, set once.
 */
public final class KicGatewayFactory implements ActionMarker {
    public final ProviderQuad providers;

    public KicGatewayFactory(ProviderQuad providerQuad) {
        this.providers = providerQuad;
    }
}
