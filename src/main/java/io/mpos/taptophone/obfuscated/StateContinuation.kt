/*
 * Forwards a transaction update to the feature with both arguments null.
 */
package io.mpos.taptophone.obfuscated

internal class StateContinuation(
    private val feature: TapToPhoneFeature
) {
    suspend fun handleTransactionUpdate() {
        feature.onTransactionUpdate(null, null)
    }
}
