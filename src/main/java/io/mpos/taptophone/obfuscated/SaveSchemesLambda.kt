/*
 * Suspending function object that stores the given scheme names through DataStore.updateData,
 * which runs the transform as one atomic write.
 */
package io.mpos.taptophone.obfuscated

internal class SaveSchemesLambda(
    private val repository: MerchantDataController,
    private val schemes: Set<String>,
) {

    suspend operator fun invoke() {
        // Replaces the whole stored record with a new one that holds only schemes.
        repository.merchantDataSource.dataStore.updateData { _ ->
            DataInformation.create().setSchemes(schemes)
        }
    }
}
