// Stand-in for the mpos network library, which can't be had here: a currency of the backend's
// transaction schema, by its ISO 4217 code.
package io.mpos.network.impl.schema.currency

import kotlinx.serialization.Serializable
import java.util.Currency

/**
 * Sent and read as the bare code ("EUR"). Like an enum's valueOf, a code that java.util.Currency
 * does not know throws IllegalArgumentException.
 */
@Serializable
@JvmInline
value class CurrencyDto(val name: String) {
    init {
        Currency.getInstance(name)
    }

    companion object {
        fun valueOf(name: String): CurrencyDto = CurrencyDto(name)
    }
}
