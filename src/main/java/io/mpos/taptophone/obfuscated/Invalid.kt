/*
 * A validation result that marks a serial number invalid and carries the reason.
 */
package io.mpos.taptophone.obfuscated

data class Invalid(val serialNumberError: SerialNumberError) : BaseValidation()
