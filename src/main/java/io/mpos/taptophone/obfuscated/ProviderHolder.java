/*
 * Stores a Dagger provider of Json given at construction; nothing here calls it.
 */
package io.mpos.taptophone.obfuscated;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ProviderHolder {
    public final Provider<Json> provider;

    public ProviderHolder(Provider<Json> provider) {
        this.provider = provider;
    }
}
