package io.mpos.taptophone

/**
 * Defines the set of errors reported by the Tap to Phone service.
 */
public enum class TapToPhoneServiceErrorType {

    /**
     * The network request failed.
     * Maps from: [java.io.IOException]
     */
    NETWORK_ERROR,
    /**
     * The API rejected the request because of invalid credentials.
     * Maps from: HTTP `401` response
     */
    UNAUTHORIZED,
    /**
     * The provided credentials are invalid.
     */
    INVALID_CREDENTIALS,
    /**
     * The API rejected the request as forbidden.
     * Maps from: HTTP `403` response, or a `DEVICE_REGISTRATION_FORBIDDEN` reason without more specific details
     */
    FORBIDDEN,
    /**
     * The upstream API returned an error response.
     * Maps from: HTTP `502` response, or a `NEW_READER_REGISTRATION_REQUEST_NOT_ACCEPTED` reason
     */
    UPSTREAM_ERROR,
    /**
     * The upstream request has timed out.
     * Maps from: `NEW_READER_REGISTRATION_REQUEST_TIMEOUT` reason
     */
    UPSTREAM_TIMEOUT,
    /**
     * The card reader is already registered with a different merchant account.
     * Maps from: `DEVICE_REGISTRATION_FORBIDDEN` reason with merchant mismatch details
     */
    DEVICE_ALREADY_REGISTERED_TO_OTHER_MERCHANT,
    /**
     * The device model or manufacturer does not match what was expected for this registration.
     * The additional info holds the manufacturer and model from the response.
     * Maps from: `DEVICE_REGISTRATION_FORBIDDEN` reason with model/manufacturer mismatch details
     */
    DEVICE_MODEL_OR_MANUFACTURER_MISMATCH,
    /**
     * The device could not be found during registration.
     * Maps from: `DEVICE_NOT_FOUND` reason
     */
    REGISTER_DEVICE_NOT_FOUND,
    /**
     * The serial number provided during registration is invalid.
     * Maps from: `INVALID_PARAMETERS` reason
     */
    INVALID_SERIAL_NUMBER,

    /**
     * No valid configuration was found for the kernel compilation.
     * Maps from: `KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND` reason
     */
    KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND,

    /**
     * The kernel compilation failed.
     * Maps from: `KERNEL_COMPILATION_COMPILE_ERROR` reason
     */
    KERNEL_COMPILATION_COMPILE_ERROR,

    /**
     * The kernel profile could not be created.
     * Maps from: `KERNEL_PROFILE_CREATION_FAILURE` reason
     */
    KERNEL_PROFILE_CREATION_FAILURE,

    /**
     * The upstream VAC service reported an error.
     * Maps from: `UPSTREAM_VAC_ERROR` reason
     */
    UPSTREAM_VAC_ERROR,
    /**
     * The request has failed with a server error.
     * Maps from: HTTP `5xx` responses other than `502`
     */
    SERVER_ERROR,
    /**
     * The request has failed due to an unexpected reason.
     */
    UNEXPECTED;

    /**
     * Enum constants are single shared instances, so this value stays on the constant for every
     * holder until the next withAdditionalInfo call overwrites it.
     */
    var additionalInfo: String? = null
        private set

    /**
     * Whether a request that failed with this error may be retried.
     */
    fun allowRetry(): Boolean {
        return when (this) {
            // Only network and upstream failures are retried. SERVER_ERROR, the auth errors and
            // UNEXPECTED return false.
            NETWORK_ERROR, UPSTREAM_ERROR, UPSTREAM_VAC_ERROR, UPSTREAM_TIMEOUT -> true
            else -> false
        }
    }

    /**
     * This returns the same constant rather than a copy, so it can be used inline in a when
     * branch, as the mapping does.
     */
    fun withAdditionalInfo(info: String): TapToPhoneServiceErrorType {
        additionalInfo = info
        return this
    }
}
