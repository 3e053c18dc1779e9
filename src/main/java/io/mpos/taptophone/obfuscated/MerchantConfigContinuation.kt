/*
 * Holds the suspended state of KicGateway.generateDeviceCerts: a saved gateway and MerchantConfig,
 * the resume result and a label, and on resumption sends control back into generateDeviceCerts.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.connector.data.MerchantConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [KicGateway.generateDeviceCerts].
 */
internal class MerchantConfigContinuation(
    val processor: KicGateway,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var savedProcessor: KicGateway? = null
    @JvmField
    var merchantConfig: MerchantConfig? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The label keeps its low bits and gains its sign bit; every other argument is passed as
        // null, so this continuation is the only thing handed over that carries state.
        this.label = this.label or Int.MIN_VALUE
        return processor.generateDeviceCerts(merchantConfig = null, finalPackageSize = null, originatorData = null, merchantDetails = null, completion = this)
    }
}
