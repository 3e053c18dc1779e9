/*
 * Holds the serial number as it is typed, and checks it once typing stops for a while. It also
 * keeps the latest check result and a channel for one-off session events.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class SerialNumberViewModel2(
    internal val serialNumberCheckUseCase: SerialNumberValidator,
    internal val deviceInfoProvider: DeviceManufacturer
) : ViewModel() {

    internal val serialNumberInput: MutableStateFlow<String> =
        MutableStateFlow("")
    val serialNumberInputFlow =
        serialNumberInput

    /**
     * CONFLATED keeps only the newest event not yet received, so a new send replaces a pending
     * one. receiveAsFlow hands each event to a single collector.
     */
    internal val resultChannel = Channel<SessionEvent>(Channel.CONFLATED)
    val resultFlow: Flow<SessionEvent> =
        resultChannel.receiveAsFlow()

    /**
     * Starts as null, before any check has run.
     */
    internal val checkResult = MutableStateFlow<SerialNumberError?>(null)
    val checkResultFlow = checkResult

    init {
        // Skip the initial empty value and check the input once typing pauses
        serialNumberInputFlow
            .drop(1)
            .debounce(500)
            .onEach {
                // Runs in viewModelScope, so checking stops when the view model is cleared. For
                // example, if A, AB and ABC are typed less than 500 ms apart, only ABC is checked,
                // 500 ms after the last keystroke.
                SerialNumberCheckReference(this)(it)
            }
            .launchIn(viewModelScope)
    }
}
