package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class FetchTransactionConfigLambda(private val repository: ButtonListStore) {
   suspend operator fun invoke(coroutineScope: CoroutineScope) {
       val isOnboardedResponse = WrappedFlow(repository.dataStore.data).firstOrNull()
       // Both null (no data) and false stop here, so nothing is scheduled or fetched.
       if (isOnboardedResponse != true) {
           return
       }

       (repository.attestationScheduler as KicStartupScheduler).schedulePeriodicStartup()
       val responseWrapper = repository.kicConnector.getTransactionConfig(repository.context)
       // Each field applies only when present and then replaces the stored list. Missing values
       // leave the stored currencies and buttons unchanged.
       responseWrapper.transactionConfig?.currencyCodes?.let {
           repository.dataStore.updateData(SetCurrenciesLambda(it))
       }
       responseWrapper.transactionConfig?.supportedButtons?.let {
           repository.updateButtons(it)
       }
    }
}
