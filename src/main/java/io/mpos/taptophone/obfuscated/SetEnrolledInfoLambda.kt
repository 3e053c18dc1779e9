package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation

internal class SetEnrolledInfoLambda(
    private val merchantId: String,
    private val imei: String?
) : suspend (LocalInformation) -> LocalInformation {
    override suspend fun invoke(
        information: LocalInformation
    ): LocalInformation {
        // Returns an updated copy and leaves the input message unchanged. Protobuf setters throw
        // NullPointerException on null, so a null imei is stored as "", as the reset stores it.
        return information.toBuilder()
            .setMerchantId(merchantId)
            .setDeviceEnrolled(true)
            .setEnrolledImei(imei ?: "")
            .build()
    }
}
