/*
 * Holds an injected provider of a kotlinx Json instance in a public final field.
 */
package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ProviderHolder2 {
    public final Provider<Json> provider;

    public ProviderHolder2(final Provider<Json> provider) {
        this.provider = provider;
    }
}
