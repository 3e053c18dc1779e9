/*
 * Replaces the stored local button ids with the given set in one data store update, clearing the
 * old ids before adding the new ones.
 */
package io.mpos.taptophone.obfuscated

class UpdateSelectedIdsAction(private val storeOwner: MerchantDataController, private val selectedIds: Set<Int>) {

    suspend operator fun invoke() {
        storeOwner.merchantDataSource.dataStore.updateData { merchantInfo: MerchantInformation ->
            merchantInfo.toBuilder()
                .clearLocalButtonIds()
                .addAllLocalButtonIds(selectedIds)
                .build()
        }
    }
}
