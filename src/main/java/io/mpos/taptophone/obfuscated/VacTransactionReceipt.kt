package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so keys missing from the JSON decode as null. JsonElement fields
 * keep the raw JSON value without fixing its type. The serial names are the receipt's keys (dotted
 * names are flat keys).
 */
@Serializable
@StabilityInferred(parameters = 0)
internal data class VacTransactionReceipt(
    @SerialName("AcquirerCustomInfo") val acquirerCustomInfoElement: JsonElement? = null,
    @SerialName("ApprovalCode") val approvalCode: JsonElement? = null,
    @SerialName("emv.card.ApplicationLabel") val emvCardApplicationLabel: JsonElement? = null,
    @SerialName("emv.card.MaskedPANLast4") val emvCardMaskedPANLast4: JsonElement? = null,
    @SerialName("emv.card.SvID") val emvCardSvID: String? = null,
    @SerialName("emv.poi.AdditionalDataContainer") val emvPoiAdditionalDataContainer: JsonElement? = null,
    @SerialName("emv.poi.AdditionalPOIDataContainer") val emvPoiAdditionalPOIDataContainer: JsonElement? = null,
    @SerialName("emv.poi.Amount") val emvPoiAmount: String? = null,
    @SerialName("emv.poi.CurrencyCode") val emvPoiCurrencyCode: String? = null,
    @SerialName("emv.poi.Date") val emvPoiDate: String? = null,
    @SerialName("emv.poi.Time") val emvPoiTime: String? = null,
    @SerialName("emv.txp.tm.POSInfoCDO") val emvTxpTmPOSInfoCDO: JsonElement? = null
)
