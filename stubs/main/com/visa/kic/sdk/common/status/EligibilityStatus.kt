// Stand-in for the KiC thin client library, which can't be had here: status codes of the device eligibility check.
package com.visa.kic.sdk.common.status

enum class EligibilityStatus(val code: Int) {
    UNSUPPORTED_OS(1501),
    HARDWARE_KEYSTORE_NOT_PRESENT(1502),
    EC_ENCRYPTION_NOT_AVAILABLE(1503),
    AES_ENCRYPTION_NOT_AVAILABLE(1504),
    DES_ENCRYPTION_NOT_AVAILABLE(1505),
    NFC_NOT_AVAILABLE(1506),
    GOOGLE_PLAY_SERVICES_NOT_AVAILABLE(1507),
    ANDROID_KEYSTORE_AVAILABLE(1508);

    companion object {
        fun fromCode(code: Int): EligibilityStatus? = entries.firstOrNull { it.code == code }
    }
}
