package io.mpos.taptophone.obfuscated;

/**
 * Adds no members of its own beyond what CardReaderCallback declares.
 */
public abstract class ReaderMetrics implements CardReaderCallback {
}
