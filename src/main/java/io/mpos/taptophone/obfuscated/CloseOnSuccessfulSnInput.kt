/*
 * A session event whose only data is a serial number string.
 */
package io.mpos.taptophone.obfuscated

internal data class CloseOnSuccessfulSnInput(val serialNumber: String): SessionEvent()
