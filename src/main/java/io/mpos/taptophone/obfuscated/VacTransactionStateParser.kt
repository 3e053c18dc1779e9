/*
 * Maps a message id to the first AuthorizationState whose messageCode equals it, and falls back to
 * UNKNOWN when no state matches.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logError

object VacTransactionStateParser {

    fun fromKicMessageId(messageId: String?): AuthorizationState {
        return try {
            AuthorizationState.values().firstOrNull { it.messageCode == messageId }
                ?: AuthorizationState.UNKNOWN
        } catch (e: IllegalArgumentException) {
            logError("VacTransactionState", "Error parsing kicMessageId: $messageId", e)
            AuthorizationState.UNKNOWN
        }
    }
}
