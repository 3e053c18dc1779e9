package io.mpos.taptophone

/**
 * Represents payment schemes supported by merchants for tap to phone transactions.
 *
 * Defines the payment schemes that can be processed through the tap to phone feature,
 * including Mastercard and Visa.
 *
 * @property backendKey String identifier used for backend communication.
 */
enum class PaymentScheme(val backendKey: String) {
    VISA("VISA"),
    /**
     * Here backendKey differs from the constant name, so match backend values against backendKey,
     * never name.
     */
    MASTERCARD("MASTER"),
    AMERICAN_EXPRESS("AMEX"),
    DISCOVER("DISCOVER"),
    DINERS("DINERS"),
    JCB("JCB"),
    MEEZA("MEEZA")
}
