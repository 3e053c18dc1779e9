package io.mpos.taptophone.obfuscated

import dagger.internal.Provider

/**
 * The injected dependencies of TapToPhoneFeature, held by TransactionListenerAdapter:
 * TapToPhoneProvider.create reads the device gateway (LocaleProvider) and the metrics gateway
 * (MetricsGateway) from here.
 */
class TapToPhoneFeatureDependencies(
    val deviceGatewayProvider: Provider<out DeviceGateway>,
    val metricsGatewayProvider: Provider<out MetricsQueue>,
)
