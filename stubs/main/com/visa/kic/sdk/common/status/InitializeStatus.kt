// Stand-in for the KiC thin client library, which can't be had here: status codes of the initialisation (device certificate generation).
package com.visa.kic.sdk.common.status

enum class InitializeStatus(val code: Int) {
    ALREADY_ENROLLED(1301),
    SERVER_AUTH_PUB_EMPTY(1302),
    NO_NETWORK(1303),
    SDK_BUILD_FLAVOR_MISMATCH(1304),
    UNEXPECTED(1305);

    companion object {
        fun fromCode(code: Int): InitializeStatus? = entries.firstOrNull { it.code == code }
    }
}
