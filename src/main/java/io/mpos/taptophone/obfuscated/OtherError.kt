/*
 * StatusDetailsCode that carries a raw code and prints as Other(code=...).
 */
package io.mpos.taptophone.obfuscated

internal data class OtherError(
    val code: String
) : StatusDetailsCode() {
    override fun toString(): String = "Other(code=$code)"
}
