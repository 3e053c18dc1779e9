/*
 * Dependency implementation whose only state is the ProviderSet passed to its constructor.
 */
package io.mpos.taptophone.obfuscated;

public final class ProviderSetHolder implements Dependency {
    public final ProviderSet providers;

    public ProviderSetHolder(ProviderSet providerSet) {
        this.providers = providerSet;
    }
}
