package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation

/**
 * Returns a copy of the given [LocalInformation] whose currencies are the given ones.
 */
internal class SetCurrenciesLambda(
    private val currencies: List<String>
) : suspend (LocalInformation) -> LocalInformation {
    /**
     * Replaces the stored currencies, in list order, so a refresh does not repeat them.
     */
    override suspend fun invoke(oldLocalState: LocalInformation): LocalInformation {
        return oldLocalState.toBuilder()
            .clearCurrencies()
            .addAllCurrencies(currencies)
            .build()
    }
}
