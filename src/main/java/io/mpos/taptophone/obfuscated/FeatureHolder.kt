/*
 * Wraps a single TapToPhoneFeature and adds no behaviour of its own.
 */
package io.mpos.taptophone.obfuscated

internal class FeatureHolder(val feature: TapToPhoneFeature) {
}
