/*
 * Passes an enrollment error through unchanged, for use wherever a mapping function is required.
 */
package io.mpos.taptophone.obfuscated

object IdentityFunction : (EnrollmentError) -> EnrollmentError {
  override fun invoke(enrollmentError: EnrollmentError) = enrollmentError
}
