package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Each reader entry in data is decoded with ReaderDataSerializer instead of the default.
 */
@Serializable
data class GetReadersResponse(
    val status: String,
    val data: List<@Serializable(with = ReaderDataSerializer::class) ReaderModel>,
    val page: PageInfo,
)
