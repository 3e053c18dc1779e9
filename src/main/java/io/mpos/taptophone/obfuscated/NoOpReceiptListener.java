/*
 * ReceiptListener implementation that declares no members of its own.
 */
package io.mpos.taptophone.obfuscated;

public final class NoOpReceiptListener implements ReceiptListener {
}
