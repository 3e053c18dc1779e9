package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Holds the payment service, the coroutine scope and the Json instance that are passed around
 * together.
 */
internal class PaymentContext(
    val paymentService: TapToPhoneApi,
    val scope: CoroutineScope,
    val json: Json,
)
