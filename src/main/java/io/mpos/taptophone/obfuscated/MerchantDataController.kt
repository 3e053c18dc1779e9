package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.PaymentScheme
import io.mpos.taptophone.SupportedButtonType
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
    override suspend fun saveSerialNumber(serialNumber: String, merchantId: String) {
        // updateData runs this transform as an atomic read-modify-write, and the builder keeps every
        // field except the merchant, the enrolled flag and the serial number.
        merchantDataSource.dataStore.updateData(SetEnrolledInfoLambda(merchantId, serialNumber))
    }

    /**
     * Clears the merchant data
     */
    override suspend fun markNotEnrolled() {
        merchantDataSource.dataStore.updateData {
            // The enrollment fields and lists are emptied, whatever they held before.
            LocalInformationResetter(it).reset()
        }
    }

    override suspend fun loadInstallationId(): String? = merchantDataSource.loadVacDeviceId()

    /**
     * The write is launched in scope and is not awaited, so callers return before it is saved and
     * failures surface in scope, not here.
     */
    override fun saveSupportedSchemes(schemes: Set<PaymentScheme>) {
        scope.launch {
            merchantDataSource.dataStore.updateData(SetSchemesLambda(schemes))
        }
    }

    /**
     * Like saveSupportedSchemes, this is not awaited.
     */
    override fun saveSupportedButtons(buttons: Set<SupportedButtonType>) {
        scope.launch {
            merchantDataSource.dataStore.updateData { SetLocalInformationButtons(it, buttons).build() }
        }
    }

    /**
     * Like the other saves, this is not awaited.
     */
    override fun saveDeviceId(deviceId: String) {
        scope.launch {
            merchantDataSource.dataStore.updateData(VacDeviceIdUpdater(deviceId)::updateVacDeviceId)
        }
    }

    /**
     * Like the other saves, this is not awaited.
     */
    override fun saveSupportedCurrencies(currencies: Set<String>) {
        scope.launch {
            merchantDataSource.dataStore.updateData(SetCurrenciesLambda(currencies.toList()))
        }
    }

}
