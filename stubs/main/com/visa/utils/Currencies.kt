// Stand-in for the utility library, which can't be had here: the number of minor-unit digits of a
// currency, from java.util.Currency.
package com.visa.utils

import java.util.Currency

/**
 * The ISO 4217 exponent of an alphabetic currency code ("EUR" -> 2, "JPY" -> 0), or null when the
 * code is unknown or the currency has no minor unit defined (e.g. "XXX").
 */
fun exponentByIsoCode(isoCode: String): Int? {
    val currency = try {
        Currency.getInstance(isoCode)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return currency.defaultFractionDigits.takeIf { it >= 0 }
}
