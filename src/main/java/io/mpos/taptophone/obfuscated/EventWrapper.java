/*
 * Keeps the ProviderHolder3 given at construction, and no method here reads it.
 */
package io.mpos.taptophone.obfuscated;

public final class EventWrapper implements EventWrapperType {
    public final ProviderHolder3 delegate;

    public EventWrapper(ProviderHolder3 delegate) {
        this.delegate = delegate;
    }
}
