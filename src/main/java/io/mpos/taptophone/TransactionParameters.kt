/*
 * Holds the inputs of one transaction; only amount, currency and type lack defaults.
 */
package io.mpos.taptophone

import java.math.BigDecimal
import java.util.UUID

class TransactionParameters(
        val amount: BigDecimal,
        val currency: String,
        val type: TransactionType,
        val isAutoCapture: Boolean = true,
        val isTipAdjustable: Boolean = false,
        val subject: String? = null,
        val customIdentifier: String? = null,
        val metadata: Map<String, String>? = null,
        val tipAmount: BigDecimal? = null
) {
    /**
     * A new random UUID is made for each instance, so equal arguments still give different
     * identifiers.
     */
    val identifier: String = UUID.randomUUID().toString()
}
