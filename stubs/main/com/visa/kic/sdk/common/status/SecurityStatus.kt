// Stand-in for the KiC thin client library, which can't be had here: status codes of the device security checks.
package com.visa.kic.sdk.common.status

enum class SecurityStatus(val code: Int) {
    DEVELOPER_MODE_ENABLED(1201),
    DEBUG_MODE_ENABLED(1202),
    ROOT(1203),
    HOOK(1204),
    RUNNING_ON_EMULATOR(1205),
    DEVICE_UNLOCKED(1206),
    SECURITY_FAILED(1207);

    companion object {
        fun fromCode(code: Int): SecurityStatus? = entries.firstOrNull { it.code == code }
    }
}
