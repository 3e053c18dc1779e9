package io.mpos.taptophone.obfuscated

import dagger.internal.Provider

/**
 * The injected dependencies of TapToPhoneFeature, held by TransactionListenerAdapter:
 * TapToPhoneProvider.create reads the device gateway (LocaleProvider) and the metrics gateway
 * (MetricsGateway) from here.
 */
class TapToPhoneFeatureDependencies(
    val featureConfigProvider: Provider<out ResultMarker>,
    val featureStateProvider: Provider<out MetricsQueue>,
)
