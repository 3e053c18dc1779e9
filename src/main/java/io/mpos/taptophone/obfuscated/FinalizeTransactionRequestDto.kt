/*
 * Serializable request body that wraps one finalize-transaction payload under "transaction".
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class FinalizeTransactionRequestDto(
  val transaction: FinalizeTransactionDto
)
