/*
 * Success result holding vacDeviceId and serialNumber, whose toString prints it as
 * EnrollmentSuccess.
 */
package io.mpos.taptophone.obfuscated

data class EnrollmentSuccess2(val vacDeviceId: String, val serialNumber: String) : BaseResult() {

    override fun toString(): String = "EnrollmentSuccess(vacDeviceId=$vacDeviceId, serialNumber=$serialNumber)"
}
