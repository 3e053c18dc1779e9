package io.mpos.taptophone.obfuscated;

/**
 * Adds no members of its own beyond what Metrics declares.
 */
public abstract class ReaderMetrics implements Metrics {
}
