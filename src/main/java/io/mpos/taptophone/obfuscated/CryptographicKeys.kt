/*
 * Holds device certificate strings and a list of AuthenticityBase service keys as a serializable
 * data class. The companion's serializers array lists one list serializer per property, in
 * constructor order.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Serializable
data class CryptographicKeys(val deviceCerts: List<String>, val serviceKeys: List<AuthenticityBase>) {
    companion object {
        @JvmField
        val serializers = arrayOf<KSerializer<*>>(ArrayListSerializer(StringSerializer), ArrayListSerializer(AuthenticityBase.serializer()))
    }
}
