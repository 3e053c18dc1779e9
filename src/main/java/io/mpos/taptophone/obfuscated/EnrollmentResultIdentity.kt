/*
 * Returns the given enrollment failure state unchanged, as a function value.
 */
package io.mpos.taptophone.obfuscated

internal object EnrollmentResultIdentity : (EnrollmentFailureState) -> EnrollmentFailureState {

    override fun invoke(currentFailure: EnrollmentFailureState): EnrollmentFailureState = currentFailure
}
