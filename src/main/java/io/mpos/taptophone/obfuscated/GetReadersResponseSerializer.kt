/*
 * Encodes and decodes GetReadersResponse for kotlinx.serialization as a structure of three
 * elements: status, data and _page. The descriptor fixes their indices at 0, 1 and 2.
 * childSerializers, serialize and deserialize all rely on those indices, so reordering one of them
 * without the others misaligns the fields. Decoding fills nullable locals, either in one
 * sequential pass or by looping over element indices. It builds the response only when all three
 * are present.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object GetReadersResponseSerializer : GeneratedSerializer<GetReadersResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.mpos.taptophone.internal.gateways.server.enrollment.deviceselection.GetReadersResponse", this, 3
	).apply {
		addElement("status", false)
		addElement("data", false)
		// "_page" is the serial name, while the property that serialize reads is page.
		addElement("_page", false)
	}


    /**
     * Serializers are listed in index order, so they line up with the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(), ListSerializer(ReaderData.serializer()), PageSerializer
	)

    override fun serialize(encoder: Encoder, value: GetReadersResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
		// The list serializer is built on each call, and deserialize builds the same one again.
		val dataSerializer = ListSerializer(ReaderData.serializer())

        output.encodeStringElement(desc, 0, value.status)
        output.encodeSerializableElement(desc, 1, dataSerializer, value.data)
        output.encodeSerializableElement(desc, 2, PageSerializer, value.page)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GetReadersResponse {
        val desc = descriptor
        var status:String? = null
		var data:List<ReaderData>? = null
		var page:PageInfo? = null
		val input = decoder.beginStructure(desc)
		val dataSerializer = ListSerializer(ReaderData.serializer())
        
        // Bit i is set once element i is read: 1 for status, 2 for data, 4 for _page.
        var seenBits: Int = 0
        // A format that promises all elements in index order can skip the index loop.
        if (input.decodeSequentially()) {
			status = input.decodeStringElement(desc, 0)
			data = input.decodeSerializableElement(desc, 1, dataSerializer, data)
			page = input.decodeSerializableElement(desc, 2, PageSerializer, page)
            // 7 is 1 or 2 or 4, which marks all three elements as read.
            seenBits = 7
        } else {
            while (true) {
                // Indices may come in any order. If an index repeats, its element is decoded
                // again, and for data and page the earlier value is passed in as the previous one.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    0 -> {
						status = input.decodeStringElement(desc, index)
                        seenBits = seenBits or 1
                    }
					1 -> {
						data = input.decodeSerializableElement(desc, index, dataSerializer, data)
						seenBits = seenBits or 2
					}
					2 -> {
						page = input.decodeSerializableElement(desc, index, PageSerializer, page)
						seenBits = seenBits or 4
					}
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the null checks, so a missing field is reported only
        // after the input has been fully consumed.
        input.endStructure(desc)
        // Every element is required, so an absent one throws MissingFieldException.
        return GetReadersResponse(
            status ?: throw MissingFieldException("status", desc.serialName),
            data ?: throw MissingFieldException("data", desc.serialName),
            page ?: throw MissingFieldException("_page", desc.serialName),
        )
    }
}
