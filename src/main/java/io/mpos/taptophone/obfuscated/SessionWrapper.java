package io.mpos.taptophone.obfuscated;

/**
 * UI event that carries the merchant data source factory, stored as given.
 */
public final class SessionWrapper implements UiEvent {
    public final PlaceholderUa session;

    public SessionWrapper(PlaceholderUa session) {
        this.session = session;
    }
}
