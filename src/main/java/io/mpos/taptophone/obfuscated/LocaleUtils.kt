/*
 * Builds receipt settings from the receiver locale, the default locale as region and the default
 * time zone, then encodes them as JSON behind a prefix taken from the receipt party.
 */
package io.mpos.taptophone.obfuscated

import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.json.Json

fun Locale.createLocaleInfo(): TapToPhoneReceiptSettings {
    return TapToPhoneReceiptSettings(
        locale = localeTag(),
        region = Locale.getDefault().localeTag(),
        timezone = TimeZone.getDefault().id
    )
}

fun Locale.localeTag(): String {
    // Language en with country GB gives en-GB, while an empty country gives just en.
    return if (country.isNotEmpty()) {
        "$language-$country"
    } else {
        language
    }
}

fun TapToPhoneReceiptSettings.encodeReceipt(
    receiptType: ReceiptParty,
    json: Json
): String {
    val prefix = receiptType.prefix()
    val encoded = json.encodeToString(TapToPhoneReceiptSettings.serializer(), this)
    return "$prefix$encoded"
}
