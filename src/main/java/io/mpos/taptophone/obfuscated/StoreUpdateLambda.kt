package io.mpos.taptophone.obfuscated

internal class StoreUpdateLambda(
    private val feature: TapToPhoneFeature,
    private val key: String
) : suspend (VacTransactionEvent) -> Unit {
    /**
     * Every state is forwarded to the feature under the same key fixed at construction.
     */
    override suspend fun invoke(state: VacTransactionEvent) {
        feature.onTransactionUpdate(key, state)
    }
}
