package io.mpos.taptophone

/**
 * Represents all supported button types, which can be shown in a tap to phone transaction flow.
 *
 * @property backendKey String identifier used for backend communication.
 */
enum class SupportedButtonType(val backendKey: String) {
    /**
     * Backend keys differ in casing from constant names, so match on backendKey.
     */
    CANCEL("Cancel"),
    PAY_BY_LINK("PayByLink")
}
