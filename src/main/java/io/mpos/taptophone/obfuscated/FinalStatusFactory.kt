/*
 * Parses a status name into FinalStatus, ignoring case (so "approve" gives APPROVE). A null or
 * unknown name gives NO_FINAL_STATE.
 */
package io.mpos.taptophone.obfuscated

object FinalStatusFactory {
    fun fromString(value: String?): FinalStatus =
        try {
            value
                ?.let { str -> FinalStatus.valueOf(str.uppercase()) }
                ?: FinalStatus.NO_FINAL_STATE
        } catch (_: IllegalArgumentException) {
            FinalStatus.NO_FINAL_STATE
        }
}
