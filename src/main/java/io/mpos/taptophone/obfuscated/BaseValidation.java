/*
 * Abstract base for validation outcomes, extended by ValidResult.
 */
package io.mpos.taptophone.obfuscated;

public abstract class BaseValidation {
}
