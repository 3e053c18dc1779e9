package io.mpos.taptophone.obfuscated

/**
 * total is the server's count of all matching readers, stored apart from devices.size.
 */
data class DeviceResponse(
        val devices: List<DeviceInfo>,
        val total: Int
)
