/*
 * Transaction state for a card transaction that completed only on the device. toString and
 * hashCode both report shouldBeVoided as a constant true. The generated equals still compares only
 * the two real fields, which stays consistent with hashCode because the constant adds the same
 * amount to every hash.
 */
package io.mpos.taptophone.obfuscated

data class TransactionCompletedOnlyLocal(
    val kicTransactionResponse: TransactionResponse,
    val isCardNotSupported: Boolean,
) : BaseTransactionState() {
    // shouldBeVoided is always true for this event
    override fun toString(): String =
        "TransactionCompletedOnlyLocal(kicTransactionResponse=$kicTransactionResponse, shouldBeVoided=true, isCardNotSupported=$isCardNotSupported)"

    /**
     * Folds in a constant true where a shouldBeVoided field would sit, matching toString.
     */
    override fun hashCode(): Int {
        // With r as the response hash, the result is (r*31 + 1231)*31 + flag hash; 1231 is true's
        // hash. For example, r = 0 and isCardNotSupported = false (hash 1237) give 1231*31 + 1237
        // = 39398.
        val result = kicTransactionResponse.hashCode() * 31
        return (true.hashCode() + result) * 31 + isCardNotSupported.hashCode()
    }
}
