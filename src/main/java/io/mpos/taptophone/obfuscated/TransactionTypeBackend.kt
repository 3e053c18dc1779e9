/*
 * Two constants, Payment and Refund, with no fields, constructors or methods of their own.
 */
package io.mpos.taptophone.obfuscated

/**
 * Transaction type as the KiC transaction names it (its name is sent).
 */
enum class TransactionTypeBackend {
    Payment,
    Refund,
}
