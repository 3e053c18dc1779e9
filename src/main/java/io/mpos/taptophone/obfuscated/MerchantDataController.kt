package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Controller that manages reading and writing of merchant data from/to a given [merchantDataSource]
 */
internal class MerchantDataController(
    val merchantDataSource: LocalInformationRepository,
    val scope: CoroutineScope,
) : MerchantDataManager {

    /**
     * Updates the merchant data
     */
    override suspend fun updateMerchantRecord(storeId: String, deviceId: String) {
        // updateData runs this transform as an atomic read-modify-write, and copy keeps every
        // field except the device and store.
        merchantDataSource.dataStore.updateData { currentData ->
            currentData.copy(
                isEnrolledForDevice = deviceId,
                store = storeId,
            )
        }
    }

    /**
     * Clears the merchant data
     */
    override suspend fun clearMerchantData() {
        merchantDataSource.dataStore.updateData {
            // The whole record is replaced with None, whatever it held before.
            LocalInformation.None
        }
    }

    override suspend fun loadMerchantData(): InformationData = merchantDataSource.loadVacDeviceId()

    /**
     * The write is launched in scope and is not awaited, so callers return before it is saved and
     * failures surface in scope, not here.
     */
    override fun updateSchemes(schemes: Set<SchemeId?>) {
        scope.launch {
            // While the stored value is None the new schemes are dropped, so this has effect only
            // once a record exists.
            merchantDataSource.saveDeviceIds { currentInfo ->
                when (currentInfo) {
                    is InformationData.Data -> currentInfo.copy(
                        schemeIds = schemes,
                    )

                    is InformationData.None -> InformationData.None
                }
            }
        }
    }

    /**
     * Like updateSchemes, this is not awaited and does nothing while no record is stored.
     */
    override fun updateButtons(buttons: Set<IdentifiedButtonImpl>) {
        scope.launch {
            merchantDataSource.saveDeviceIds { currentInfo ->
                when (currentInfo) {
                    is InformationData.Data -> currentInfo.copy(
                        buttonIds = buttons,
                    )

                    is InformationData.None -> InformationData.None
                }
            }
        }
    }

    /**
     * The device id is written only into an existing Data record; on None it is discarded.
     */
    override fun updateDeviceId(deviceId: String) {
        scope.launch {
            merchantDataSource.saveDeviceIds { currentInfo ->
                when (currentInfo) {
                    is InformationData.Data -> currentInfo.copy(
                        id = deviceId
                    )

                    is InformationData.None -> InformationData.None
                }
            }
        }
    }

    /**
     * Like the other updates, this is not awaited and does nothing while no record is stored.
     */
    override fun updateCurrencies(currencies: Set<Currency>) {
        scope.launch {
            merchantDataSource.saveDeviceIds { currentInfo ->
                when (currentInfo) {
                    is InformationData.Data -> currentInfo.copy(
                        currencies = currencies,
                    )

                    is InformationData.None -> InformationData.None
                }
            }
        }
    }

}
