package io.mpos.taptophone.obfuscated

/**
 * devices holds untyped entries, and total is stored apart from devices.size.
 */
data class DeviceResponse(
        val devices: ArrayList<Any>,
        val total: Int
)
