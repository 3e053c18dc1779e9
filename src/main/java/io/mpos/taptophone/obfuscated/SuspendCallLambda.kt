package io.mpos.taptophone.obfuscated

internal class SuspendCallLambda(private val viewModel: TapToPhoneFeature) {
    /**
     * Wraps the eligibility check so it can be called as a suspending invoke.
     */
    suspend operator fun invoke() = viewModel.vacGateway.checkEligibility()
}
