/*
 * Builds a copy of the stored LocalInformation with the merchant, enrollment, IMEI and device id
 * fields blanked and the scheme, button and currency lists emptied.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass

class LocalInformationResetter(val stored: LocalInformationOuterClass.LocalInformation) {

    fun reset(): LocalInformationOuterClass.LocalInformation {
        return stored.toBuilder()
            .setMerchantId("")
            .setDeviceEnrolled(false)
            .setEnrolledImei("")
            .setVacDeviceId("")
            .clearSchemes()
            .clearSupportedButtons()
            .clearCurrencies()
            .build()
    }
}
