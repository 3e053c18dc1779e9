/*
 * Overwrites the serial numbers saved in the merchant data store with the set given at
 * construction and leaves the other stored fields unchanged.
 */
package io.mpos.taptophone.obfuscated

internal class SerialNumberSetUpdateLambda(
    private val repository: MerchantDataController,
    private val serialNumbers: Set<String>,
) {
    suspend operator fun invoke() {
        repository.merchantDataSource.dataStore.updateData {
            it.copy(serialNumbers = this.serialNumbers)
        }
    }
}
