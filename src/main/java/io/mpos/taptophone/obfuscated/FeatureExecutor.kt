package io.mpos.taptophone.obfuscated

/**
 * Feature executor that wraps TapToPhoneFeature execution
 */
internal class FeatureExecutor(val feature: TapToPhoneFeature) {
    /**
     * Passes all four arguments to fetchReaderConfig unchanged and in order.
     */
    suspend fun executeFeature(firstValue: String, secondValue: String, firstNumber: Int, secondNumber: Int): Result<DeviceResponse> {
        // Direct delegation to the feature
        return feature.fetchReaderConfig(firstValue, secondValue, firstNumber, secondNumber)
    }
}
