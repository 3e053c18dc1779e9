/*
 * Serializes TapToPhoneReceiptSettings with kotlinx.serialization as a structure of three required
 * string elements: locale at index 0, region at index 1 and timezone at index 2. The descriptor,
 * the child serializer array and both the encode and decode paths depend on this shared index
 * order, so a change to one must be mirrored in the others. Decoding either reads the three
 * elements in sequence or loops over reported indices in any order. It then fails with
 * MissingFieldException for the first absent element, checked in the order locale, region,
 * timezone.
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object TapToPhoneReceiptSettingsSerializer: GeneratedSerializer<TapToPhoneReceiptSettings> {
    /**
     * Each false flag marks its element as required. The declared count 3 must match the three
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.TapToPhoneReceiptSettings", this, 3)
        .apply {
            addElement("locale", false)
            addElement("region", false)
            addElement("timezone", false)

        }

    /**
     * One string serializer per element, in index order 0, 1, 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    /**
     * Writes locale, region and timezone in index order within a single structure, so any decoder
     * that reads sequentially gets them back in the same positions.
     */
    override fun serialize(encoder: Encoder, value: TapToPhoneReceiptSettings) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(this.descriptor);
        output.encodeStringElement(this.descriptor, 0, value.locale);
        output.encodeStringElement(this.descriptor, 1, value.region);
        output.encodeStringElement(this.descriptor, 2, value.timezone);

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TapToPhoneReceiptSettings {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(this.descriptor);
        val result: TapToPhoneReceiptSettings;
        // In sequential mode the decoder gives elements in index order, so all three are read
        // directly.
        if (input.decodeSequentially()) {
            // Arguments are evaluated left to right, so index 0 is read first and index 2 last,
            // matching the order a sequential decoder supplies.
            result = TapToPhoneReceiptSettings(input.decodeStringElement(this.descriptor, 0), input.decodeStringElement(this.descriptor, 1), input.decodeStringElement(this.descriptor, 2));
        }
        else {
            var decoding: Boolean = true;
            // Bit mask of the elements read so far
            var seenElements: Int = 0;
            // Null here only means "not read yet", since each decoded string element is itself
            // non-null.
            var locale: String? = null;
            var region: String? = null;
            var timezone: String? = null;
            while (decoding) {
                // DECODE_DONE ends the object, and any index above 2 throws UnknownFieldException. A
                // repeated key keeps only its last value.
                when (val index = input.decodeElementIndex(this.descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false;
                    0 -> {
                        locale = input.decodeStringElement(this.descriptor, 0);
                        // The bits are 0b0001 for locale, 0b0010 for region and 0b0100 for
                        // timezone, so all three present give 0b0111.
                        seenElements = (seenElements or 0b00000001);
                    }
                    1 -> {
                        region = input.decodeStringElement(this.descriptor, 1);
                        seenElements = (seenElements or 0b0010);
                    }
                    2 -> {
                        timezone = input.decodeStringElement(this.descriptor, 2);
                        seenElements = (seenElements or 0b0100);
                    }
                    else -> throw UnknownFieldException(index);
                }
            }
            // Unread fields stay null and their bit stays clear. For example, locale and timezone
            // alone give 0b0101 and throw MissingFieldException for region.
            result = TapToPhoneReceiptSettings(locale ?: throw MissingFieldException("locale", descriptor.serialName), region ?: throw MissingFieldException("region", descriptor.serialName), timezone ?: throw MissingFieldException("timezone", descriptor.serialName));
        }

        // Closes the structure after either branch has built the result. It is skipped when a
        // missing or unknown field throws first.
        input.endStructure(this.descriptor)
        return result
    }
}
