/*
 * Builds the connector Transaction for a tap-to-phone operation from TransactionParameters. The
 * top-level fields carry the amount in minor units, the backend transaction type, the device
 * locale, the currency and the on-screen buttons. Merchant credentials, transaction details,
 * receipt settings, reader serial and version info are wrapped into one JSON payload, which is
 * then Base64-encoded into merchantCustomInfo.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.ButtonProperties
import com.visa.kic.sdk.connector.data.Transaction
import com.visa.utils.encodeBase64
import com.visa.utils.exponentByIsoCode
import io.mpos.taptophone.SupportedButtonType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.TransactionType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Locale

internal object TransactionMapper3 {
  fun TransactionParameters.buildTransaction(
    serialNumber: String,
    merchantIdentifier: String,
    isAutoCapture: Boolean,
    merchantToken: String,
    receiptSettings: TapToPhoneReceiptSettings,
    environmentVersions: EnvironmentVersions,
    json: Json,
    showPayByLink: Boolean
  ): Transaction = Transaction().apply {
    // The amount is shifted into minor units by the currency exponent. For example, 12.50 with
    // exponent 2 becomes 1250, then 1.25E+3 after stripping zeros, and toPlainString gives "1250".
    // An unknown currency throws IllegalStateException.
    amount = this@buildTransaction.amount.movePointRight(
      checkNotNull(
        exponentByIsoCode(this@buildTransaction.currency),
        { "Unknown currency ${this@buildTransaction.currency}" }
      )
    ).stripTrailingZeros().toPlainString()

    // Verification has no backend type of its own. It is sent as Payment and marked through
    // isAccountVerification in the payload.
    transactionType = when (this@buildTransaction.type) {
      TransactionType.CHARGE -> TransactionTypeBackend.Payment
      TransactionType.REFUND -> TransactionTypeBackend.Refund
      TransactionType.VERIFICATION -> TransactionTypeBackend.Payment
    }.name

    merchantTransactionID = this@buildTransaction.identifier

    // Language and country come from the device default locale at the moment of building.
    isoLanguage = Locale.getDefault().language
    isoCountry = Locale.getDefault().country
    currencyCode = this@buildTransaction.currency
    // Cancel is always offered, and pay-by-link is added only when showPayByLink is set. All
    // coordinates are zero.
    buttonProperties =
      if (showPayByLink) listOf(
        ButtonProperties(
          name = SupportedButtonType.CANCEL.backendKey,
          left = 0,
          top = 0,
          width = 0,
          height = 0
        ),
        ButtonProperties(
          name = SupportedButtonType.PAY_BY_LINK.backendKey,
          left = 0,
          top = 0,
          width = 0,
          height = 0
        )
      )
      else
        listOf(
          ButtonProperties(
            name = SupportedButtonType.CANCEL.backendKey,
            left = 0,
            top = 0,
            width = 0,
            height = 0
          )
        )

    val ttpCredentials = TapToPhoneCredentials(
      merchantId = merchantIdentifier,
      jwt = merchantToken
    )

    // A null subject or custom identifier becomes an empty string, and a null tip amount leaves
    // includedTipAmount null.
    val newTransaction = TapToPhoneTransaction(
      parameters = TapToPhoneTransactionParameters(
        subject = this@buildTransaction.subject ?: "",
        customIdentifier = this@buildTransaction.customIdentifier ?: "",
        isAutoCapture = isAutoCapture,
        includedTipAmount = this@buildTransaction.tipAmount?.let { Amount(it, this@buildTransaction.currency) },
        metadata = this@buildTransaction.metadata,
        isTipAdjustable = this@buildTransaction.isTipAdjustable,
        isAccountVerification = this@buildTransaction.type == TransactionType.VERIFICATION
      ),
      receiptSettings = receiptSettings
    )

    val reader = TapToPhoneReader(
      serialNumber = serialNumber
    )

    val payload = CustomMerchantData(
      credentials = ttpCredentials,
      transaction = newTransaction,
      reader = reader,
      sdkVersion = environmentVersions.sdk,
      osVersion = environmentVersions.os
    )
    // The payload is serialized with the injected Json and turned into UTF-8 bytes by Kotlin's
    // default toByteArray, then Base64-encoded.
    merchantCustomInfo = json.encodeToString(payload).toByteArray().encodeBase64()
  }
}
