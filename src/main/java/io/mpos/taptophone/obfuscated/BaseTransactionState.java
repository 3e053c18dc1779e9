/*
 * Empty abstract base type with no members, so subclasses share only the type.
 */
package io.mpos.taptophone.obfuscated;

public abstract class BaseTransactionState {
}
