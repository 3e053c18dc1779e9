/*
 * Checks how enrollment failures become EnrollmentErrorType and TapToPhoneServiceErrorType values.
 * Server error bodies are decoded from JSON and mapped by their reason, then by the reason inside
 * details, and otherwise by HTTP status. Each enrollment step has its own mapper. A mapper is
 * built with what that step knows (a serial number or an enroll response) and is then invoked on
 * an error. It returns a template that records the step name and those identifiers beside the
 * mapped type.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.status.GeneralStatus
import com.visa.kic.sdk.common.status.SecurityStatus
import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.TapToPhoneServiceError
import io.mpos.taptophone.TapToPhoneServiceErrorType
import io.mpos.taptophone.mapErrorReasonToErrorType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EnrollmentErrorMappingTest {
    /**
     * Decodes the body with the DTO's serializer and passes its errorResponse to the mapper. The
     * code argument is passed separately, so it need not match the status inside the body.
     */
    private fun serverError(body: String, code: Int) =
        mapErrorReasonToErrorType(Json.decodeFromString(ErrorResponseBodyDto.serializer(), body).errorResponse, code)

    @Test
    fun serverErrorBodiesMapByReasonDetailsAndStatus() {
        // The prefix stops right after "details":. Each call appends a details value and the
        // closing braces: "}}}" closes details, errorResponse and the root, while "null}}" needs
        // one brace fewer.
        val forbidden = """{"errorResponse":{"status":403,"reason":"DEVICE_REGISTRATION_FORBIDDEN","message":"m","details":"""
        val mismatch = serverError(
            forbidden + """{"reason":"DEVICE_MODEL_MANUFACTURER_MISMATCH","expectedManufacturer":"Acme","expectedModel":"X1","serialNumber":"S"}}}""",
            403,
        )
        assertEquals(TapToPhoneServiceErrorType.DEVICE_MODEL_OR_MANUFACTURER_MISMATCH, mismatch)
        // additionalInfo joins expectedManufacturer and expectedModel with a single space.
        // serialNumber is not part of it.
        assertEquals("Acme X1", mismatch.additionalInfo)
        assertEquals(
            TapToPhoneServiceErrorType.DEVICE_ALREADY_REGISTERED_TO_OTHER_MERCHANT,
            serverError(forbidden + """{"reason":"DEVICE_MERCHANT_MISMATCH"}}}""", 403),
        )
        // With null details there is no inner reason to refine the outer one, so the 403 gives
        // plain FORBIDDEN.
        assertEquals(TapToPhoneServiceErrorType.FORBIDDEN, serverError(forbidden + "null}}", 403))
        // An unknown reason falls back to the status, where 502 comes before the other 5xx.
        assertEquals(TapToPhoneServiceErrorType.UPSTREAM_ERROR, serverError("""{"errorResponse":{"status":502,"reason":"X","message":"m"}}""", 502))
    }

    @Test
    fun registerAndReRegisterFailuresCarryTheirOwnStep() {
        val forbidden = TapToPhoneServiceError(TapToPhoneServiceErrorType.FORBIDDEN, "m")
        // The same FORBIDDEN error gives a different enrollment type depending on the step. For
        // registration it means the serial number is already used; for re-registration it means
        // re-registration with that serial is not allowed.
        val register = RegisterDeviceErrorMapper("S1")(forbidden)
        assertEquals(EnrollmentErrorType.DeviceRegistrationSerialNumberAlreadyUsed, register.errorType)
        assertEquals("REGISTER_DEVICE" to "S1", register.enrollmentStep to register.serialNumber)
        val reRegister = ReRegisterDeviceErrorMapper("S1")(forbidden)
        assertEquals(EnrollmentErrorType.DeviceReRegistrationWithSerialNumberNotAllowed, reRegister.errorType)
        assertEquals("RE_REGISTER_DEVICE", reRegister.enrollmentStep)
    }

    @Test
    fun kicFailuresMapToEnrollmentErrors() {
        // The SecurityStatus code is turned into a security error by toSecurityError. The second
        // argument is the original error text kept with it.
        val certs = GenerateDeviceCertsErrorMapper(
            CertificateGenerationError(CertificateErrorType.toSecurityError(SecurityStatus.ROOT.code), "1203"),
        )
        assertEquals(EnrollmentErrorType.DeviceStateRoot to "GENERATE_DEVICE_CERTS", certs.errorType to certs.enrollmentStep)
        // The phrase is found after a leading "x ", so the message does not have to consist of the
        // phrase alone.
        assertEquals(CertificateErrorType.ALREADY_ENROLLED, CertificateErrorType.fromErrorMessage("x Enrollment is already done."))

        val response = EnrollDeviceResponseBody(vacDeviceId = "vac-1", serialNumber = "S1")
        val network = InternalEnrollmentErrorType.toPrepareError(GeneralStatus.NO_NETWORK_OR_TIMED_OUT.code)
        // The mapper is built from the enroll response, so the resulting template carries its
        // vacDeviceId and serial number.
        val enrol = EnrollmentErrorMapper2(response)(InternalEnrollmentError(network, "timeout"))
        assertEquals(EnrollmentErrorType.NetworkError to "ENROL_DEVICE", enrol.errorType to enrol.enrollmentStep)
        // A network or timeout failure at the ENROL_DEVICE step is marked as retryable.
        assertTrue(enrol.allowRetry)
        assertEquals("vac-1" to "S1", enrol.vacDeviceId to enrol.serialNumber)
    }
}
