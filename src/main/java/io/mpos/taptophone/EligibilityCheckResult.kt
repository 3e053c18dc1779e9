/*
 * Models an eligibility check outcome as either one shared passed object or a failure that carries
 * every failed reason.
 */
package io.mpos.taptophone

sealed class EligibilityCheckResult {
    /**
     * failureReasons is a set, so each reason appears at most once, and errorDetails is null
     * unless extra text is given.
     */
    data class EligibilityCheckFailed(val failureReasons: Set<EligibilityErrorType>, val errorDetails: String? = null) :
        EligibilityCheckResult()

    object EligibilityCheckPassed : EligibilityCheckResult()
}
