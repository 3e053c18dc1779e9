/*
 * Holds one TapToPhoneFeature, given at construction, as a read-only property.
 */
package io.mpos.taptophone.obfuscated

internal class FeatureHolder2(val feature: TapToPhoneFeature)
