package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.PaymentScheme
import io.mpos.taptophone.SupportedButtonType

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
  val schemes: Set<PaymentScheme>,

  /**
   * Currencies supported by the merchant.
   */
  val currencies: Set<String>,

  /**
   * Buttons supported by the terminal.
   */
  val supportedButtons: Set<SupportedButtonType>
)
