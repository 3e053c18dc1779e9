/*
 * Holds a result code and the string keys for the extras of an enrollment result.
 */
package io.mpos.taptophone

object EnrollResultIntent {
    const val ENROLLMENT_RESULT_CODE: Int = 3489523
    const val ENROLLMENT_RESULT_EXTRA: String = "enrollmentResult"
    const val ENROLLMENT_RESULT_EXTRA_ENROLLED: String = "deviceEnrolled"
    const val ENROLLMENT_RESULT_EXTRA_SERIAL_NUMBER: String = "serialNumber"
    /**
     * These two keys match the two fields of InternalTapToPhoneConfiguration, the serial number
     * input method and the confirmation screen option.
     */
    const val SERIAL_NUMBER_INPUT_METHOD: String = "serialNumberInputMethod"
    const val CONFIRMATION_SCREEN_OPTION = "confirmationScreenOption"
}
