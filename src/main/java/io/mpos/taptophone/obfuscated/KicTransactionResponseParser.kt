/*
 * Pulls a nested transaction JSON string out of a receipt's acquirerCustomInfo element. The
 * element holds Base64 text that decodes to a JSON object, and that object's "value" field is
 * itself Base64-encoded JSON, so the two layers are unwrapped in turn. Any decoding or parsing
 * failure is logged and gives null instead of throwing.
 */
package io.mpos.taptophone.obfuscated

import com.visa.utils.Base64DecodingException
import com.visa.utils.decodeBase64
import io.mpos.taptophone.logger.logWarn
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Charsets

internal object KicTransactionResponseParser {
    private const val TAG = "KicTransactionResponse"

    fun VacTransactionReceipt.extractCybsTransactionJson(): String? {
        try {
            // A missing element, a JSON null and empty text all return null here. An element that
            // is not a primitive throws IllegalArgumentException, which is caught below.
            if ((acquirerCustomInfoElement?.jsonPrimitive?.contentOrNull ?: "").isEmpty()) {
                logWarn(TAG, "Returning null transaction DTO as acquirerCustomInfo is empty")
                return null
            }
            val safeAcquirerCustomInfoBase64 = String(
                (acquirerCustomInfoElement?.jsonPrimitive?.contentOrNull ?: "").decodeBase64(),
                Charsets.UTF_8
            )
            val cybsInfo = JSONObject(safeAcquirerCustomInfoBase64)
            val safeCybsTransactionJsonBase64 = cybsInfo.getString("value")
            return JSONObject(String(safeCybsTransactionJsonBase64.decodeBase64(), Charsets.UTF_8)).toString()
        } catch (e: Base64DecodingException) {
            logWarn(TAG, "Error decoding cybsTransactionDto from $this", e)
        } catch (e: IllegalArgumentException) {
            logWarn(TAG, "Error parsing acquirerCustomInfo from $this", e)
        } catch (e: JSONException) {
            logWarn(TAG, "Error parsing cybsTransactionDto JSON from $this", e)
        }
        return null
    }

}
