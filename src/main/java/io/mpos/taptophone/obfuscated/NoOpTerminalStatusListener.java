/*
 * TerminalStatusListener implementation that declares no members of its own.
 */
package io.mpos.taptophone.obfuscated;

public final class NoOpTerminalStatusListener implements TerminalStatusListener {
}
