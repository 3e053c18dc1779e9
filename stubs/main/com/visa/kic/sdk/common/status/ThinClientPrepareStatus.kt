// Stand-in for the KiC thin client library, which can't be had here: status codes of the enrollment and of preparing the thin client for a transaction.
package com.visa.kic.sdk.common.status

enum class ThinClientPrepareStatus(val code: Int) {
    INITIALIZE(1400),
    ENROLL(1401),
    VAC_AUTHENTICATION_FAILED(1402),
    SDK_INIT_NOT_DONE(1403),
    SDK_ENROLL_NOT_DONE(1404),
    ERROR_LOADING_CONFIG(1405),
    ASI_ERROR(1406),
    HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE(1407),
    ATTESTATION_FAILED(1408),
    DO_LOGIN_FAILED(1409),
    NULL_ASSERTION(1410),
    NULL_CRYPTO(1411),
    NULL_LOGIN_RESPONSE(1412),
    NULL_LOGIN_RESPONSE_BODY(1413),
    NULL_LOGIN_RESPONSE_AUTH_STATUS(1414),
    NULL_SHARED_SECRET(1415),
    NULL_SESSION_KEYS(1416),
    FAILED_RESPONSE_VERIFICATION(1417),
    FAILED_MAC_TAG_VERIFICATION(1418),
    FAILED_AUTH_STATUS(1419),
    EMPTY_AUTH_STATUS(1420),
    SET_CRYPTO_CONFIG_FAILED(1421),
    SET_CRYPTO_STATE_FAILED(1422),
    GET_HAL_ENROLLMENT_EXCEPTION(1423),
    GET_HAL_ENROLLMENT_ERROR_CODE(1424),
    THIN_CLIENT_CRYPTO_NOT_INITIALIZED(1425),
    VERIFY_VAC_FAILED(1426);

    companion object {
        fun fromCode(code: Int): ThinClientPrepareStatus? = entries.firstOrNull { it.code == code }
    }
}
