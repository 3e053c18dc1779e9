// Stand-in for the KiC thin client library, which can't be had here: status codes that any KiC call may report.
package com.visa.kic.sdk.common.status

enum class GeneralStatus(val code: Int) {
    NO_NETWORK_OR_TIMED_OUT(1001),
    UNSUPPORTED_ANDROID_API_VERSION(1002),
    KERNEL_APP_NEEDS_UPDATE(1003);

    companion object {
        fun fromCode(code: Int): GeneralStatus? = entries.firstOrNull { it.code == code }
    }
}
