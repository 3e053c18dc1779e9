package io.mpos.taptophone.obfuscated

internal class StoreUpdateLambda(
    private val store: TapToPhoneFeature,
    private val key: String
) : suspend (VacTransactionEvent) -> Unit {
    /**
     * Every state is forwarded to the store under the same key fixed at construction.
     */
    override suspend fun invoke(state: VacTransactionEvent) {
        store.onTransactionUpdate(key, state)
    }
}
