/*
 * Checks a serial number and returns Invalid with a reason, or ValidResult.INSTANCE.
 */
package io.mpos.taptophone.obfuscated

class SerialNumberValidator {

    fun validateSerialNumber(serialNumber: String): BaseValidation {
        // Allowed characters are digits 1–9 and letters except o and O. An empty string passes
        // this check.
        val isAlphaNumeric = serialNumber.matches("^[1-9a-np-zA-NP-Z]*$".toRegex())
        val length = serialNumber.length
        return when {
            // Characters are checked before length, so "abc0" reports INVALID_CHARACTERS. An
            // 11-character valid string reports TOO_LONG, and an empty string reports TOO_SHORT.
            !isAlphaNumeric -> Invalid(SerialNumberError.INVALID_CHARACTERS)
            length > 10 -> Invalid(SerialNumberError.TOO_LONG)
            length < 10 -> Invalid(SerialNumberError.TOO_SHORT)
            else -> ValidResult.INSTANCE
        }
    }

}
