/*
 * Common empty type, implemented by AppInstalled and AppNotInstalled.
 */
package io.mpos.taptophone.obfuscated;

public interface AppInstallState {
}
