package io.mpos.taptophone.obfuscated;

/**
 * UI event that carries one Session, stored as given.
 */
public final class SessionWrapper implements UiEvent {
    public final Session session;

    public SessionWrapper(Session session) {
        this.session = session;
    }
}
