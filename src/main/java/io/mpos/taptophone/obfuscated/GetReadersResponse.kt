package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The page information comes under the JSON key "_page" and is decoded with PageSerializer.
 */
@Serializable
data class GetReadersResponse(
    val status: String,
    val data: List<ReaderData>,
    @SerialName("_page")
    @Serializable(with = PageSerializer::class)
    val page: PageInfo,
)
