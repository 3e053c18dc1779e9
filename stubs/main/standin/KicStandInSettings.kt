// Stand-in support: the settings of the KiC stand-in (the simulated kernel app and card). Only a test or the example
// changes them; reset() puts back the defaults and forgets the simulated device's initialisation and enrollment.
package standin

import com.visa.kic.sdk.connector.service.KiCThinClient

object KicStandInSettings {
    // What the simulated card does when it is presented.
    enum class CardOutcome {
        APPROVE,
        DECLINE,
        // Approved, then waiting for the customer's signature (the backend session stays open to be finalized).
        SIGNATURE,
        // The kernel reports a failed transaction (after reading the card, with the receipt of its session).
        FAIL,
        // The customer presses the pay-by-link button instead (only when the transaction offers that button;
        // otherwise the card approves).
        PAY_BY_LINK,
    }

    @Volatile var cardOutcome: CardOutcome = CardOutcome.APPROVE
    @Volatile var kernelAppInstalled: Boolean = true
    @Volatile var eligible: Boolean = true
    // Currencies a device gets at enrollment; the currency of the merchant's country (when init got an ISO country
    // code) is put first.
    val currencyCodes: List<String> = listOf("EUR", "USD", "GBP")
    // Buttons a device gets at enrollment.
    val supportedButtons: List<String> = listOf("Cancel", "PayByLink")
    // Time between two steps of a simulated transaction.
    @Volatile var stepDelayMillis: Long = 100

    fun reset() {
        cardOutcome = CardOutcome.APPROVE
        kernelAppInstalled = true
        eligible = true
        stepDelayMillis = 100
        (KiCThinClient.getInstance() as KiCThinClient).forgetDevice()
    }
}
