/*
 * Maps each receipt party to the prefix of its request fields.
 */
package io.mpos.taptophone.obfuscated

/**
 * Whose receipt a receipt field of the finalize and void calls asks for.
 */
enum class ReceiptParty {
    MERCHANT,
    CUSTOMER;

    /**
     * The when is exhaustive, so a new party will not compile until it has a prefix. For example,
     * MERCHANT gives "merchantReceipt".
     */
    fun prefix(): String = when (this) {
        MERCHANT -> "merchantReceipt"
        CUSTOMER -> "customerReceipt"
    }
}
