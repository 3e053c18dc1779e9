package io.mpos.taptophone.obfuscated

internal class AuthStateCollector(val feature: TapToPhoneFeature) {
    
    suspend fun emit(value: BaseTransactionState) {
        // && binds tighter than ||, so the authorization check applies only to TransactionCompletedOnlyLocal. An
        // error or a completion always sets EnrolledSessionState.
        if (value is TransactionCompletedOnlyLocal && value.kicTransactionResponse.transactionState != AuthorizationState.NOT_AUTHORIZED
            || value is TransactionErrorState || value is TransactionCompleted) {
            feature.state.value = EnrolledSessionState.INSTANCE
        }
    }
}
