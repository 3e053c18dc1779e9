/*
 * Wraps the feature so callers can fetch reader state through one suspend call.
 */
package io.mpos.taptophone.obfuscated

internal class ReaderServerGatewayInvoker(val feature: TapToPhoneFeature) {

    suspend fun invokeGateway() = feature.fetchReaderState()
}
