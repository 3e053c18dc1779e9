/*
 * Converts an ErrorResponseBodyDto to and from a structure with one required element,
 * errorResponse, whose own encoding is left to ErrorResponseSerializer. Encoding writes that
 * element at index 0. Decoding reads it either in one sequential pass or by looping over the
 * element indices the format reports, and then checks that it was present. Input that names any
 * other element index is rejected.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ErrorResponseBodyDTOSerializer : GeneratedSerializer<ErrorResponseBodyDto>{
      /**
       * The serial name is a fixed string, not this object's Kotlin name, and missing-field errors
       * report it; the count 1 must match the single addElement call below.
       */
      public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "io.mpos.taptophone.internal.gateways.server.enrollment.ErrorResponseBodyDTO", this, 1
      ).apply {
        // false marks the element as not optional, which matches the MissingFieldException thrown
        // at the end of deserialize.
        addElement("errorResponse", false)
      }
      /**
       * Holds one serializer for each element index, in descriptor order.
       */
      public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ErrorResponseSerializer)
      public override fun serialize(encoder: Encoder, `value`: ErrorResponseBodyDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, ErrorResponseSerializer, value.errorResponse)
        compositeOutput.endStructure(descriptor)
      }

    public override fun deserialize(decoder: Decoder): ErrorResponseBodyDto {
        // Bit 0 marks that "errorResponse" was read
        var bitMask0 = 0
        var errorResponse: ErrorResponse? = null
        val composite = decoder.beginStructure(descriptor)
        // A format only offers sequential decoding when it delivers every element in descriptor
        // order, so index 0 is read directly with no index loop.
        if (composite.decodeSequentially()) { 
            errorResponse = composite.decodeSerializableElement<ErrorResponse>(descriptor, 0, ErrorResponseSerializer, errorResponse)
            bitMask0 = bitMask0 or  0x00000001 }
        else  while(true) {
            // Here elements may come in any order or be absent; DECODE_DONE ends the loop, and any
            // index other than 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
            errorResponse = composite.decodeSerializableElement<ErrorResponse>(descriptor, 0, ErrorResponseSerializer, errorResponse)
            bitMask0 = bitMask0 or  0x00000001}
        else -> throw UnknownFieldException(index)
            }

        }
        // endStructure must come after the last read so the decoder finishes the object before the
        // result is built or the missing-field check throws.
        composite.endStructure(descriptor) 
        // If the input lacked errorResponse it is still null here, and bit 0 stays clear to record
        // that; the required field is then reported missing.
        return ErrorResponseBodyDto(errorResponse ?: throw MissingFieldException("errorResponse", descriptor.serialName))
    }
}
