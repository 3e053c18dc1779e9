/*
 * Converts PageInfo to and from kotlinx.serialization formats as four required integers: size,
 * totalElements, totalPages and number, at indices 0 to 3. Encoding always writes all four.
 * Decoding reads them in any order and passes a bit mask of the fields that were present into the
 * PageInfo constructor along with the values.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object PageSerializer: kotlinx.serialization.internal.GeneratedSerializer<PageInfo> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.deviceselection.Page", this, 4)
            .apply {
                // false marks every element as required in the descriptor.
                addElement("size", false)
                addElement("totalElements", false)
                addElement("totalPages", false)
                addElement("number", false)
            }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer()
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PageInfo) {
        val output = encoder.beginStructure(descriptor)
        // No element has a default, so nothing is skipped.
        output.encodeIntElement(descriptor, 0, value.size)
        output.encodeIntElement(descriptor, 1, value.totalElements)
        output.encodeIntElement(descriptor, 2, value.totalPages)
        output.encodeIntElement(descriptor, 3, value.number)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PageInfo {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        // Unread fields stay 0, and only the seen mask tells a read 0 apart from a missing field.
        var size = 0
        var totalElements = 0
        var totalPages = 0
        var number = 0
        if (input.decodeSequentially()) {
            size = input.decodeIntElement(descriptor, 0)
            totalElements = input.decodeIntElement(descriptor, 1)
            totalPages = input.decodeIntElement(descriptor, 2)
            number = input.decodeIntElement(descriptor, 3)
            // All four bits are set (0b1111) because sequential decoding reads every element.
            seen = 15
        } else {
            // Any value other than DECODE_DONE enters the loop, and the decoder's indices then
            // drive it.
            var index = 1
            while (index != kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
                    }
                    0 -> {
                        seen = seen or 1
                        size = input.decodeIntElement(descriptor, 0)
                    }
                    1 -> {
                        seen = seen or 2
                        totalElements = input.decodeIntElement(descriptor, 1)
                    }
                    2 -> {
                        seen = seen or 4
                        totalPages = input.decodeIntElement(descriptor, 2)
                    }
                    3 -> {
                        seen = seen or 8
                        number = input.decodeIntElement(descriptor, 3)
                    }
                    else -> {
                        // An index outside 0..3 aborts decoding.
                        throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // seen goes first: input with only size and number gives 1 or 8 = 9, and the other two
        // fields are passed as 0.
        return PageInfo(seen, size, totalElements, totalPages, number)
    }
}
