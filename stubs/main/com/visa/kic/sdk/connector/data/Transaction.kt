// Stand-in for the KiC thin client library, which can't be had here: the transaction handed to the kernel app. amount is in
// minor units ("1250" for 12.50 EUR), merchantCustomInfo is Base64 of the caller's JSON payload.
package com.visa.kic.sdk.connector.data

import com.visa.kic.sdk.common.ipc.ButtonProperties

class Transaction {
    var amount: String = ""
    var transactionType: String = ""
    var merchantTransactionID: String = ""
    var isoLanguage: String = ""
    var isoCountry: String = ""
    var currencyCode: String = ""
    var buttonProperties: List<ButtonProperties> = emptyList()
    var merchantCustomInfo: String = ""

    override fun toString(): String =
        "Transaction(amount=$amount, transactionType=$transactionType, merchantTransactionID=$merchantTransactionID, " +
            "isoLanguage=$isoLanguage, isoCountry=$isoCountry, currencyCode=$currencyCode, buttonProperties=$buttonProperties)"
}
