package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation

/**
 * Returns a copy of the given [LocalInformation] with the given currencies added to it.
 */
internal class SetCurrenciesLambda(
    private val currencies: List<String>
) : suspend (LocalInformation) -> LocalInformation {
    /**
     * Appends to the stored currencies in list order. Duplicates are neither removed nor checked.
     */
    override suspend fun invoke(oldLocalState: LocalInformation): LocalInformation {
        return oldLocalState.toBuilder()
            .addAllCurrencies(currencies)
            .build()
    }
}
