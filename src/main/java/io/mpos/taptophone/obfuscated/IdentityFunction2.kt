/*
 * Stateless function object that returns whatever enrollment error it receives, unchanged.
 */
package io.mpos.taptophone.obfuscated

internal object IdentityFunction : (EnrollmentError) -> EnrollmentError {
  override operator fun invoke(
    error: EnrollmentError
  ): EnrollmentError = error
}
