/*
 * Wraps the feature's eligibility check as a suspending callable object.
 */
package io.mpos.taptophone.obfuscated

internal class SuspendCallLambda(private val feature: TapToPhoneFeature) {
    suspend operator fun invoke() = feature.vacGateway.checkEligibility()
}
