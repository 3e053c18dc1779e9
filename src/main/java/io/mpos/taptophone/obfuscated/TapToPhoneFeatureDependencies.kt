package io.mpos.taptophone.obfuscated

import dagger.internal.Provider

/**
 * The injected dependencies of TapToPhoneFeature, held by TransactionListenerAdapter:
 * TapToPhoneProvider.create reads the device gateway and the metrics gateway from here.
 */
class TapToPhoneFeatureDependencies(
    val featureConfigProvider: Provider<LocaleProvider>,
    val featureStateProvider: Provider<MetricsGateway>,
)
