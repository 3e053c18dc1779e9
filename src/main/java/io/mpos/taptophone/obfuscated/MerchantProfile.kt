package io.mpos.taptophone.obfuscated

/**
 * Describes capabilities of a merchant, like supported [schemes], [currencies], etc.
 */
class MerchantProfile(
  val merchantId: String,

  /**
   * (Enrolled) Serial number of the reader.
   */
  val enrolledSerialNumber: String,

  /**
   * Card schemes supported by the merchant.
   */
  val schemes: Set<String>,

  /**
   * Currencies supported by the merchant.
   */
  val currencies: Set<String>,

  /**
   * Buttons supported by the terminal.
   */
  val supportedButtons: Set<String>
)
