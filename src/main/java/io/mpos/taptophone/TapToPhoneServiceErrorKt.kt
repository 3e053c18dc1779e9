/*
 * Turns failed network calls into TapToPhoneServiceErrorType values. A thrown exception is
 * classified by its class, and HTTP status codes go through one private table. When the server
 * sends an error body, its reason string is matched first, and the status code is used only if the
 * reason is missing or unknown. A registration-forbidden reason is refined further by the type of
 * its details.
 */
@file:JvmName("TapToPhoneServiceErrorKt")

package io.mpos.taptophone

import io.mpos.taptophone.obfuscated.DeviceMerchantMismatch
import io.mpos.taptophone.obfuscated.DeviceModelManufacturerMismatch
import io.mpos.taptophone.obfuscated.ErrorResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * An HttpException is classified by its status code, any IOException counts as a network error,
 * and any other throwable is unexpected.
 */
internal fun Throwable.toTapToPhoneErrorType(): TapToPhoneServiceErrorType {
    return when (this) {
        is HttpException -> mapHttpCodeToErrorType(this.code())
        is IOException -> TapToPhoneServiceErrorType.NETWORK_ERROR
        else -> TapToPhoneServiceErrorType.UNEXPECTED
    }
}

private fun mapHttpCodeToErrorType(code: Int): TapToPhoneServiceErrorType {
    return when (code) {
        401 -> TapToPhoneServiceErrorType.UNAUTHORIZED
        403 -> TapToPhoneServiceErrorType.FORBIDDEN
        // 502 sits before the 500..599 range because the first matching branch wins: 502 gives
        // UPSTREAM_ERROR, 503 gives SERVER_ERROR, and 404 falls through to UNEXPECTED.
        502 -> TapToPhoneServiceErrorType.UPSTREAM_ERROR
        in 500..599 -> TapToPhoneServiceErrorType.SERVER_ERROR
        else -> TapToPhoneServiceErrorType.UNEXPECTED
    }
}

/**
 * A null response or a null reason reaches the final else, so a bare 401 still yields
 * UNAUTHORIZED.
 */
internal fun mapErrorReasonToErrorType(
    errorResponse: ErrorResponse?,
    errorCode: Int
): TapToPhoneServiceErrorType = when (errorResponse?.reason) {
    ERROR_TYPE_NEW_READER_REGISTRATION_REQUEST_NOT_ACCEPTED ->
        TapToPhoneServiceErrorType.UPSTREAM_ERROR

    ERROR_TYPE_NEW_READER_REGISTRATION_REQUEST_TIMEOUT ->
        TapToPhoneServiceErrorType.UPSTREAM_TIMEOUT

    ERROR_TYPE_DEVICE_REGISTRATION_FORBIDDEN -> {
        // Null or unrecognised details give FORBIDDEN, while a model mismatch attaches the
        // expected manufacturer and model joined by one space.
        val details = errorResponse?.details
        when (details) {
            is DeviceModelManufacturerMismatch ->
                TapToPhoneServiceErrorType.DEVICE_MODEL_OR_MANUFACTURER_MISMATCH
                    .withAdditionalInfo("${details.expectedManufacturer} ${details.expectedModel}")

            is DeviceMerchantMismatch -> TapToPhoneServiceErrorType.DEVICE_ALREADY_REGISTERED_TO_OTHER_MERCHANT

            else -> TapToPhoneServiceErrorType.FORBIDDEN
        }
    }

    ERROR_TYPE_DEVICE_NOT_FOUND ->
        TapToPhoneServiceErrorType.REGISTER_DEVICE_NOT_FOUND

    ERROR_TYPE_INVALID_PARAMETERS ->
        TapToPhoneServiceErrorType.INVALID_SERIAL_NUMBER

    ERROR_TYPE_KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND ->
        TapToPhoneServiceErrorType.KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND

    ERROR_TYPE_KERNEL_COMPILATION_COMPILE_ERROR ->
        TapToPhoneServiceErrorType.KERNEL_COMPILATION_COMPILE_ERROR

    ERROR_TYPE_KERNEL_PROFILE_CREATION_FAILURE ->
        TapToPhoneServiceErrorType.KERNEL_PROFILE_CREATION_FAILURE

    ERROR_TYPE_UPSTREAM_VAC_ERROR ->
        TapToPhoneServiceErrorType.UPSTREAM_VAC_ERROR

    else -> mapHttpCodeToErrorType(errorCode)
}

/**
 * A reason must equal one of these strings exactly, since the when compares them with String
 * equality.
 */
private const val ERROR_TYPE_NEW_READER_REGISTRATION_REQUEST_NOT_ACCEPTED = "NEW_READER_REGISTRATION_REQUEST_NOT_ACCEPTED"
private const val ERROR_TYPE_NEW_READER_REGISTRATION_REQUEST_TIMEOUT = "NEW_READER_REGISTRATION_REQUEST_TIMEOUT"
private const val ERROR_TYPE_DEVICE_REGISTRATION_FORBIDDEN = "DEVICE_REGISTRATION_FORBIDDEN"
private const val ERROR_TYPE_KERNEL_PROFILE_CREATION_FAILURE = "KERNEL_PROFILE_CREATION_FAILURE"
private const val ERROR_TYPE_UPSTREAM_VAC_ERROR = "UPSTREAM_VAC_ERROR"
private const val ERROR_TYPE_KERNEL_COMPILATION_COMPILE_ERROR = "KERNEL_COMPILATION_COMPILE_ERROR"
private const val ERROR_TYPE_KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND = "KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND"
private const val ERROR_TYPE_DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND"
private const val ERROR_TYPE_INVALID_PARAMETERS = "INVALID_PARAMETERS"
