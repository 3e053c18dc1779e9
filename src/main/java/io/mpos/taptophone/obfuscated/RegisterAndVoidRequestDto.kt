/*
 * Serializable request body holding transaction and reader details, plus optional KIC transaction
 * details.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class RegisterAndVoidRequestDto(
    val transaction: TransactionDetailsDto,
    val androidKicTransaction: KicTransactionDetailsDto? = null,
    val readerDetails: ReaderDetailsDto,
)
