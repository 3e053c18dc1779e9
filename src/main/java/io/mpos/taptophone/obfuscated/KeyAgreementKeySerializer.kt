/*
 * Converts KeyAgreementParams to and from a two-element structure. Index 0 holds a required keyRef
 * encoded by InvalidUUIDSerializer, and index 1 holds an optional string keyFun whose default is
 * "KEY_AGREEMENT". Encoding may leave keyFun out when it equals that default. Decoding accepts the
 * elements in any order, fails when keyRef is absent and supplies the default when keyFun is
 * absent.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object KeyAgreementKeySerializer : GeneratedSerializer<KeyAgreementParams>{
      /**
       * The count 2 must match the two addElement calls, and missing-field errors report this
       * serial name.
       */
      public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "io.mpos.taptophone.internal.gateways.server.enrollment.KeyAgreementKey", this, 2
      ).apply {
        addElement("keyRef", false)
        // true marks keyFun as optional, which is why serialize may omit it and deserialize may
        // not find it.
        addElement("keyFun", true)
      }
      /**
       * The order must follow the element indices: InvalidUUIDSerializer for keyRef at 0 and the
       * built-in String serializer for keyFun at 1.
       */
      public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InvalidUUIDSerializer,
    String.serializer())
      public override fun serialize(encoder: Encoder, `value`: KeyAgreementParams) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, InvalidUUIDSerializer, value.keyRef)
        // keyFun is only written when defaults are requested or it differs from its default
        if(compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.keyFun != "KEY_AGREEMENT")
            // For example, keyFun "KEY_AGREEMENT" with defaults not requested writes only keyRef,
            // while any other value, such as "X", is always written.
            compositeOutput.encodeStringElement(descriptor, 1, value.keyFun)
        compositeOutput.endStructure(descriptor)
      }

    public override fun deserialize(decoder: Decoder): KeyAgreementParams {
        // Bit 0 marks "keyRef", bit 1 marks "keyFun" as read
        var bitMask0 = 0
        var keyRef: KeyRef? = null
        var keyFun: String? = null
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode both elements are read in descriptor order, so keyFun comes from the
        // input even when it equals the default.
        if (composite.decodeSequentially()) { 
            keyRef = composite.decodeSerializableElement<KeyRef>(descriptor, 0, InvalidUUIDSerializer, keyRef)
            bitMask0 = bitMask0 or  0x00000001 
            keyFun = composite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or  0x00000002 
        }
        else  while(true) {
            // Otherwise the format names each element that is present, in any order, and any index
            // other than 0 or 1 throws.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
            keyRef = composite.decodeSerializableElement<KeyRef>(descriptor, 0, InvalidUUIDSerializer, keyRef)
            bitMask0 = bitMask0 or  0x00000001}
        1 -> {
            keyFun = composite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or  0x00000002}
        else -> throw UnknownFieldException(index)
            }

        }
        composite.endStructure(descriptor) 
        // For example, an input with only keyRef yields mask 0x1 and keyFun takes its default.
        return KeyAgreementParams(keyRef ?: throw MissingFieldException("keyRef", descriptor.serialName), keyFun ?: "KEY_AGREEMENT")
    }
}
