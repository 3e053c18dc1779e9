/*
 * Pairs a VacTransactionErrorType with a free-text developerInfo string.
 */
package io.mpos.taptophone.obfuscated

internal data
class VacTransactionError(
    val errorType: VacTransactionErrorType,
    val developerInfo: String
)
