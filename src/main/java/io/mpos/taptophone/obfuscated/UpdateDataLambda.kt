/*
 * Replaces the stored device id with a new one, leaving the other merchant data unchanged.
 */
package io.mpos.taptophone.obfuscated

internal class UpdateDataLambda(val controller: MerchantDataController, val newDeviceId: String) {
    suspend operator fun invoke() {
        controller.merchantDataSource.dataStore.updateData { current ->
            current.copy(deviceId = newDeviceId)
        }
    }
}
