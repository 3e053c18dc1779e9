/*
 * Adapts each stored LocalInformation record into a MerchantProfile for a downstream flow
 * collector. In one pass, stored scheme and button enums are translated to public enums and
 * currencies are copied as is. The profile is then forwarded with emit.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.Button
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.LocalInformationOuterClass.Scheme
import io.mpos.taptophone.PaymentScheme
import io.mpos.taptophone.SupportedButtonType
import io.mpos.taptophone.logger.logWarn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the locally stored information to a [MerchantProfile] and emits it downstream.
 * Unknown schemes and button types are logged and skipped.
 */
internal class LocalInformationMapper(
    private val downstream: FlowCollector<MerchantProfile?>,
) : FlowCollector<LocalInformation> {
    /**
     * Runs once per upstream record. All mapping is synchronous, and the only suspension point is
     * the final downstream emit.
     */
    override suspend fun emit(value: LocalInformation) {
        val merchantId = value.merchantId
        val enrolledImei = value.enrolledImei

        // Collected into a Set, so a scheme stored twice appears once; for example, [VISA, VISA,
        // MEEZA] yields {VISA, MEEZA}.
        val supportedSchemes =
            value.schemesList
                .mapNotNull { scheme ->
                    when (scheme) {
                        Scheme.VISA -> PaymentScheme.VISA
                        Scheme.MASTERCARD -> PaymentScheme.MASTERCARD
                        Scheme.AMERICAN_EXPRESS -> PaymentScheme.AMERICAN_EXPRESS
                        Scheme.DISCOVER -> PaymentScheme.DISCOVER
                        Scheme.DINERS -> PaymentScheme.DINERS
                        Scheme.JCB -> PaymentScheme.JCB
                        Scheme.MEEZA -> PaymentScheme.MEEZA
                        else -> {
                            // Returning null lets mapNotNull drop the entry, so one bad stored
                            // value does not prevent the profile from being emitted.
                            logWarn("MerchantDataSourceImpl", "Unknown scheme saved in data store")
                            null
                        }
                    }
                }.toSet()

        // Currencies pass through without any mapping; toSet only removes duplicates.
        val supportedCurrencies =
            value.currenciesList.toSet()

        // Only Cancel and PayByLink are kept. Any other stored value is logged and skipped.
        val supportedButtons =
            value.supportedButtonsList
                .mapNotNull {
                    when (it) {
                        Button.Cancel -> SupportedButtonType.CANCEL
                        Button.PayByLink -> SupportedButtonType.PAY_BY_LINK
                        else -> {
                            logWarn("MerchantDataSourceImpl", "Unknown button type saved in data store")
                            null
                        }
                    }
                }.toSet()

        // Arguments are positional, so their order must match MerchantProfile's constructor.
        // merchantId and enrolledImei are passed through exactly as read.
        downstream.emit(
            MerchantProfile(
                merchantId,
                enrolledImei,
                supportedSchemes,
                supportedCurrencies,
                supportedButtons,
            ),
        )
    }
}
