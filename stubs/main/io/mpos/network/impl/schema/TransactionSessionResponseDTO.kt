// Stand-in for the mpos network library, which can't be had here: the backend's answer about a
// transaction session, as the finalize endpoint returns it and as the payment kernel's receipt
// carries it.
package io.mpos.network.impl.schema

import io.mpos.network.impl.schema.currency.CurrencyDto
import io.mpos.network.impl.schema.transactionstatusdetails.TransactionStatusDetailsDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal
import java.time.Instant
import java.util.Date
import java.util.UUID

@Serializable
data class TransactionSessionResponseDTO(
    val status: ResponseStatus,
    val data: TransactionSessionDTO? = null,
)

@Serializable
enum class ResponseStatus {
    SUCCESS,
}

/**
 * The session id is built as sessionId and read as identifier; both name the same value, sent as
 * "identifier".
 */
@Serializable
data class TransactionSessionDTO(
    @SerialName("identifier") val sessionId: String,
    val transaction: TransactionDto,
) {
    val identifier: String get() = sessionId
}

/**
 * Built with id and transactionType, read as identifier and type; both pairs name the same values,
 * sent as "identifier" and "type". Amounts are sent as decimal strings and read from strings or
 * numbers; createdAt is an ISO-8601 instant.
 */
@Serializable
data class TransactionDto(
    val reader: JsonElement? = null,
    @SerialName("identifier") @Serializable(with = UuidSerializer::class) val id: UUID,
    @Serializable(with = UuidSerializer::class) val reference: UUID,
    @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal,
    val currency: CurrencyDto,
    @Serializable(with = DateSerializer::class) val createdAt: Date,
    val status: TransactionStatusDto,
    val statusDetails: TransactionStatusDetailsDto,
    val subject: String? = null,
    @SerialName("type") val transactionType: TransactionTypeDto,
    val merchant: MerchantDto,
    val customerBill: JsonElement? = null,
    val previousTransaction: TransactionDto? = null,
    val customIdentifier: String? = null,
) {
    val identifier: UUID get() = id

    val type: TransactionTypeDto get() = transactionType
}

/**
 * The statuses the project maps onto its own transaction status by name.
 */
@Serializable
enum class TransactionStatusDto {
    INITIALIZED,
    AUTHORIZED,
    APPROVED,
    DECLINED,
    ABORTED,
    INCONCLUSIVE,
    COMPLETED,
    CHARGEBACK,
    REFUND,
    UNKNOWN,
}

@Serializable
enum class TransactionTypeDto {
    CHARGE,
    REFUND,
    VERIFICATION,
}

@Serializable
data class MerchantDto(
    @Serializable(with = UuidSerializer::class) val id: UUID,
    val name: String,
)

private object UuidSerializer : KSerializer<UUID> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.mpos.network.impl.schema.UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}

private object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.mpos.network.impl.schema.BigDecimal", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigDecimal) = encoder.encodeString(value.toPlainString())

    // In JSON the amount may come quoted or as a bare number; the literal text keeps every digit.
    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal(
            if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.content else decoder.decodeString()
        )
}

private object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.mpos.network.impl.schema.Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(value.toInstant().toString())

    override fun deserialize(decoder: Decoder): Date = Date.from(Instant.parse(decoder.decodeString()))
}
