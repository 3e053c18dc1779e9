/*
 * Holds the Android context, the KIC client, the attestation scheduler and the DataStore that a
 * button-list fetch needs. It also writes a received list of button names into the stored
 * LocalInformation. fetchButtonList passes this store and the caller's scope to
 * FetchTransactionConfigLambda.
 */
package io.mpos.taptophone.obfuscated

import android.content.Context

import androidx.datastore.core.DataStore

import com.visa.kic.sdk.connector.service.IKiCThinClient

import io.mpos.taptophone.LocalInformationOuterClass
import io.mpos.taptophone.logger.logWarn

import kotlinx.coroutines.CoroutineScope

class ButtonListStore(
    internal val context: Context,
    internal val kicConnector: IKiCThinClient,
    internal val attestationScheduler: ScreenEvent,
    internal val dataStore: DataStore<LocalInformationOuterClass.LocalInformation>,
    coroutineScope: CoroutineScope,
) {
    suspend fun fetchButtonList(coroutineScope: CoroutineScope) = FetchTransactionConfigLambda(this)(coroutineScope)

    suspend fun updateButtons(buttonNames: List<String>) {
        // Names with no matching Button constant are logged and dropped, since valueOf is exact
        // and case-sensitive. For example, ["A", "bogus"] where only A exists stores just A, and
        // an empty list clears the stored buttons.
        val buttons = buttonNames.mapNotNull {
            try {
                LocalInformationOuterClass.Button.valueOf(it)
            } catch (exception: IllegalArgumentException) {
                logWarn("MpocStarter", "Unknown button name received from KIC: $it", exception)
                null
            }
        }
        dataStore.updateData {
            // Replaces the stored supported buttons, so a refresh does not repeat them.
            it.toBuilder().clearSupportedButtons().addAllSupportedButtons(buttons).build()
        }
    }
}
