/*
 * Hands back the given enrollment failure state unchanged.
 */
package io.mpos.taptophone.obfuscated

internal object IdentityFunction3 : (EnrollmentFailureState) -> EnrollmentFailureState {
    override fun invoke(failureState: EnrollmentFailureState): EnrollmentFailureState {
        return failureState
    }
}
