// Stand-in for the KiC thin client library, which can't be had here: what init needs: the VAC server and its two public keys
// (JWK JSON), and the merchant's language and country.
package com.visa.kic.sdk.connector.data

data class MerchantConfig(
    val vacServerUrl: String,
    val enrollmentPubKey: String,
    val gidPubKey: String,
    val isoLanguage: String,
    val isoCountry: String,
)
