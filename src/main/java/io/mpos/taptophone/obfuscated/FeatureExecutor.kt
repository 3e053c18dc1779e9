package io.mpos.taptophone.obfuscated

/**
 * Feature executor that wraps TapToPhoneFeature execution
 */
internal class FeatureExecutor(val feature: TapToPhoneFeature) {
    /**
     * Passes all four arguments to fetchReaderConfig unchanged and in order.
     */
    suspend fun executeFeature(readerModel: String, hardwareId: String, limit: Int, offset: Int): Result<DeviceResponse> {
        // Direct delegation to the feature
        return feature.fetchReaderConfig(readerModel, hardwareId, limit, offset)
    }
}
