/*
 * Converts VacTransactionReceipt to and from a structure of twelve optional, nullable elements,
 * keyed by the names registered in the descriptor. serialize walks the elements in index order and
 * writes each one that is non-null or that the format asks to keep as a default. deserialize reads
 * them either in one fixed sequence or by index lookup, then builds the receipt from local
 * variables. The descriptor, childSerializers and both methods share one index numbering, so any
 * change to an element has to be made in all four places. Elements typed JsonElement hold whole
 * JSON subtrees, and the rest are plain strings.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
internal object VacTransactionReceiptSerializer : GeneratedSerializer<VacTransactionReceipt> {
  /**
   * The index at which each name is added is the element index used below. For example,
   * "emv.poi.Amount" is element 7.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.kic.VacTransactionReceipt", this, 12).apply {
        // The second argument marks each element optional, so input that lacks a key is accepted
        // and that property stays null.
        addElement("AcquirerCustomInfo", true)
        addElement("ApprovalCode", true)
        // A dotted name such as "emv.card.ApplicationLabel" is one flat key. It does not describe
        // nested objects.
        addElement("emv.card.ApplicationLabel", true)
        addElement("emv.card.MaskedPANLast4", true)
        addElement("emv.card.SvID", true)
        addElement("emv.poi.AdditionalDataContainer", true)
        addElement("emv.poi.AdditionalPOIDataContainer", true)
        addElement("emv.poi.Amount", true)
        addElement("emv.poi.CurrencyCode", true)
        addElement("emv.poi.Date", true)
        addElement("emv.poi.Time", true)
        addElement("emv.txp.tm.POSInfoCDO", true)
      }

  /**
   * These are listed by index: 0–3 are JsonElement, 4 is String, 5–6 are JsonElement, 7–10 are
   * String and 11 is JsonElement. They must match the serializers passed for the same index in
   * serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(JsonElement.serializer().nullable,
      JsonElement.serializer().nullable, JsonElement.serializer().nullable, JsonElement.serializer().nullable,
      String.serializer().nullable, JsonElement.serializer().nullable, JsonElement.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, JsonElement.serializer().nullable)

  /**
   * Null properties are left out unless the format asks for defaults. With Json and encodeDefaults
   * off, a receipt where only emvPoiAmount is set writes just the "emv.poi.Amount" key.
   */
  override fun serialize(encoder: Encoder, `value`: VacTransactionReceipt) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // The format's encode-defaults choice comes first. If it says true, the element is written
    // even when it is null, and then it is written as an explicit null.
    if (output.shouldEncodeElementDefault(descriptor, 0) || `value`.acquirerCustomInfoElement != null) {
      // JsonElement values can only be written by a Json encoder, so any element of this type ties
      // the serializer to the Json format.
      output.encodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(),
          `value`.acquirerCustomInfoElement)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || `value`.approvalCode != null) {
      output.encodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), `value`.approvalCode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || `value`.emvCardApplicationLabel != null) {
      output.encodeNullableSerializableElement(descriptor, 2, JsonElement.serializer(), `value`.emvCardApplicationLabel)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || `value`.emvCardMaskedPANLast4 != null) {
      output.encodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(), `value`.emvCardMaskedPANLast4)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || `value`.emvCardSvID != null) {
      // Element 4 is the first string-typed one. Its value must be a JSON string, while the
      // JsonElement elements around it accept any JSON value.
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), `value`.emvCardSvID)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || `value`.emvPoiAdditionalDataContainer != null) {
      output.encodeNullableSerializableElement(descriptor, 5, JsonElement.serializer(),
          `value`.emvPoiAdditionalDataContainer)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || `value`.emvPoiAdditionalPOIDataContainer != null) {
      output.encodeNullableSerializableElement(descriptor, 6, JsonElement.serializer(),
          `value`.emvPoiAdditionalPOIDataContainer)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || `value`.emvPoiAmount != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), `value`.emvPoiAmount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || `value`.emvPoiCurrencyCode != null) {
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), `value`.emvPoiCurrencyCode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || `value`.emvPoiDate != null) {
      output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), `value`.emvPoiDate)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || `value`.emvPoiTime != null) {
      output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), `value`.emvPoiTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || `value`.emvTxpTmPOSInfoCDO != null) {
      output.encodeNullableSerializableElement(descriptor, 11, JsonElement.serializer(), `value`.emvTxpTmPOSInfoCDO)
    }
    // endStructure closes the object. It must come after every element has been written.
    output.endStructure(descriptor)
  }

  /**
   * Properties start as null and are overwritten only by elements that are actually read. Any key
   * left out of the input therefore yields null.
   */
  override fun deserialize(decoder: Decoder): VacTransactionReceipt {
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // One bit per element that was present in the input
    var bitMask0: Int = 0
    var acquirerCustomInfoElement: JsonElement? = null
    var approvalCode: JsonElement? = null
    var emvCardApplicationLabel: JsonElement? = null
    var emvCardMaskedPANLast4: JsonElement? = null
    var emvCardSvID: String? = null
    var emvPoiAdditionalDataContainer: JsonElement? = null
    var emvPoiAdditionalPOIDataContainer: JsonElement? = null
    var emvPoiAmount: String? = null
    var emvPoiCurrencyCode: String? = null
    var emvPoiDate: String? = null
    var emvPoiTime: String? = null
    var emvTxpTmPOSInfoCDO: JsonElement? = null
    // Only formats that report fixed ordering take this branch. They must supply all twelve
    // elements, in index order, with no index lookups.
    if (input.decodeSequentially()) {
      // All elements come in declaration order
      acquirerCustomInfoElement = input.decodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(),
          acquirerCustomInfoElement)
      approvalCode = input.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), approvalCode)
      emvCardApplicationLabel = input.decodeNullableSerializableElement(descriptor, 2, JsonElement.serializer(),
          emvCardApplicationLabel)
      emvCardMaskedPANLast4 = input.decodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(),
          emvCardMaskedPANLast4)
      emvCardSvID = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), emvCardSvID)
      emvPoiAdditionalDataContainer = input.decodeNullableSerializableElement(descriptor, 5, JsonElement.serializer(),
          emvPoiAdditionalDataContainer)
      emvPoiAdditionalPOIDataContainer = input.decodeNullableSerializableElement(descriptor, 6,
          JsonElement.serializer(), emvPoiAdditionalPOIDataContainer)
      emvPoiAmount = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), emvPoiAmount)
      emvPoiCurrencyCode = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(),
          emvPoiCurrencyCode)
      emvPoiDate = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), emvPoiDate)
      emvPoiTime = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), emvPoiTime)
      emvTxpTmPOSInfoCDO = input.decodeNullableSerializableElement(descriptor, 11, JsonElement.serializer(),
          emvTxpTmPOSInfoCDO)
      // Every element was read, so all twelve low bits are set: 0b111111111111 is 4095.
      bitMask0 = 0b111111111111
    } else {
      // Keys may arrive in any order. Each index picks its branch, and the loop ends only when the
      // decoder reports DECODE_DONE.
      while (true) {
        val index = input.decodeElementIndex(descriptor)

        when (index) {
          // DECODE_DONE means there are no more elements in this object. It is the only way out of
          // the loop.
          CompositeDecoder.DECODE_DONE -> {
            break
          }
          // If a key appears twice, the branch runs twice and the later value replaces the earlier
          // one.
          0 -> {
            acquirerCustomInfoElement = input.decodeNullableSerializableElement(descriptor, 0,
                JsonElement.serializer(), acquirerCustomInfoElement)
            // Element i sets bit 1 shl i. Here i is 0, which gives 1.
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            approvalCode = input.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(),
                approvalCode)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            emvCardApplicationLabel = input.decodeNullableSerializableElement(descriptor, 2, JsonElement.serializer(),
                emvCardApplicationLabel)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            emvCardMaskedPANLast4 = input.decodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(),
                emvCardMaskedPANLast4)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            emvCardSvID = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), emvCardSvID)
            // Element 4 sets bit 16 (0b10000). For input holding only elements 4 and 7, the mask
            // ends as 16 + 128 = 144.
            bitMask0 = bitMask0 or 0b10000
          }
          5 -> {
            emvPoiAdditionalDataContainer = input.decodeNullableSerializableElement(descriptor, 5,
                JsonElement.serializer(), emvPoiAdditionalDataContainer)
            bitMask0 = bitMask0 or 0b100000
          }
          6 -> {
            emvPoiAdditionalPOIDataContainer = input.decodeNullableSerializableElement(descriptor, 6,
                JsonElement.serializer(), emvPoiAdditionalPOIDataContainer)
            bitMask0 = bitMask0 or 0b1000000
          }
          7 -> {
            emvPoiAmount = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), emvPoiAmount)
            bitMask0 = bitMask0 or 0b10000000
          }
          8 -> {
            emvPoiCurrencyCode = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(),
                emvPoiCurrencyCode)
            bitMask0 = bitMask0 or 0b100000000
          }
          9 -> {
            emvPoiDate = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), emvPoiDate)
            bitMask0 = bitMask0 or 0b1000000000
          }
          10 -> {
            emvPoiTime = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), emvPoiTime)
            bitMask0 = bitMask0 or 0b10000000000
          }
          11 -> {
            emvTxpTmPOSInfoCDO = input.decodeNullableSerializableElement(descriptor, 11, JsonElement.serializer(),
                emvTxpTmPOSInfoCDO)
            // The highest element, 11, sets bit 2048, which is 0b100000000000.
            bitMask0 = bitMask0 or 0b100000000000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed only after the loop or the sequential read, so the decoder sees
    // every element consumed first.
    input.endStructure(descriptor)
    // Properties absent from the input stay null, which is each one's default.
    return VacTransactionReceipt(acquirerCustomInfoElement, approvalCode, emvCardApplicationLabel,
        emvCardMaskedPANLast4, emvCardSvID, emvPoiAdditionalDataContainer, emvPoiAdditionalPOIDataContainer,
        emvPoiAmount, emvPoiCurrencyCode, emvPoiDate, emvPoiTime, emvTxpTmPOSInfoCDO)
  }
}
