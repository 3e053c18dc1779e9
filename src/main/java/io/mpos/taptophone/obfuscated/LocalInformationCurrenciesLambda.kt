/*
 * Builds a copy of the LocalInformation message with the given currencies added after its existing
 * ones; duplicates are not removed.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass

internal class LocalInformationCurrenciesLambda(
    private val currencies: Set<String>,
) {
    suspend operator fun invoke(localInformation: LocalInformationOuterClass.LocalInformation) =
        localInformation.toBuilder()
            .addAllCurrencies(currencies)
            .build()
}
