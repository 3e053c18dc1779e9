package io.mpos.taptophone.obfuscated

import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * A monetary [value] in a [currency].
 */
@Serializable(with = AmountSerializer::class)
data class Amount(
	val value: BigDecimal,
	val currency: String,
)
