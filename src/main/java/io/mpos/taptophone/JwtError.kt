/*
 * A single-instance exception whose readResolve returns the same object after deserialization.
 */
package io.mpos.taptophone

object JwtError : Exception() {
    private fun readResolve(): Any = JwtError
}
