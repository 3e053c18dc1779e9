package io.mpos.taptophone.obfuscated

internal class SaveDeviceIdsLambda(
    private val repository: MerchantDataController,
    private val deviceIds: Set<String>,
) {

    suspend operator fun invoke() {
        // Replaces the whole stored record with a new one that holds only deviceIds.
        repository.merchantDataSource.dataStore.updateData { _ ->
            DataInformation.create().setSchemes(deviceIds)
        }
    }
}
