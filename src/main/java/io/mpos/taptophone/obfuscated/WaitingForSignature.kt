/*
 * A session state holding a transaction id and a session id.
 */
package io.mpos.taptophone.obfuscated

data class WaitingForSignature(
    val transactionId: String,
    val sessionId: String
) : SessionState()
