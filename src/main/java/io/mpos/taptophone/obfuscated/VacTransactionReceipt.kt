package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so keys missing from the JSON decode as null. JsonElement fields
 * keep the raw JSON value without fixing its type.
 */
@Serializable
@StabilityInferred(parameters = 0)
internal data class VacTransactionReceipt(
    val acquirerCustomInfoElement: JsonElement? = null,
    val approvalCode: JsonElement? = null,
    val emvCardApplicationLabel: JsonElement? = null,
    val emvCardMaskedPANLast4: JsonElement? = null,
    val emvCardSvID: String? = null,
    val emvPoiAdditionalDataContainer: JsonElement? = null,
    val emvPoiAdditionalPOIDataContainer: JsonElement? = null,
    val emvPoiAmount: String? = null,
    val emvPoiCurrencyCode: String? = null,
    val emvPoiDate: String? = null,
    val emvPoiTime: String? = null,
    val emvTxpTmPOSInfoCDO: JsonElement? = null
)
