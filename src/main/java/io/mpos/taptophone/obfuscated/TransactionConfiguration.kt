/*
 * Immutable sets of supported currencies, schemes and buttons; as sets, they hold no duplicates.
 */
package io.mpos.taptophone.obfuscated

data class TransactionConfiguration(
  val supportedCurrencies: Set<String>,
  val supportedSchemes: Set<String>,
  val supportedButtons: Set<String>,
)
