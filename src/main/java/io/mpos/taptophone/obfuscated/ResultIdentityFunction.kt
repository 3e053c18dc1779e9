/*
 * A function object that returns the given EnrollmentError unchanged.
 */
package io.mpos.taptophone.obfuscated

object ResultIdentityFunction : (EnrollmentError) -> EnrollmentError {
    override fun invoke(result: EnrollmentError): EnrollmentError = result
}
