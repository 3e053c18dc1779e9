package io.mpos.taptophone.obfuscated

internal class SerialNumberCheckLambda(
    private val owner: EnrollmentViewModel2,
    private val serialNumber: String,
    private val isNewDevice: Boolean,
) {
    /**
     * Passes the stored serial number and isNewDevice to enroll unchanged.
     */
    suspend operator fun invoke() {
        owner.enroll(serialNumber, isNewDevice)
    }
}
