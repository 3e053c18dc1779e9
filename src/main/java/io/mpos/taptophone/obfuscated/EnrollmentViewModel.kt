/*
 * Holds enrollment screen data as flows: a state flow that starts at LoadingState, a serial number
 * that starts empty, and one-off screen events.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

internal class EnrollmentViewModel(
    internal val getReadersUseCase: FeatureExecutor,
    internal val generateSerialNumberUseCase: ReaderServerGatewayInvoker,
    private val deviceInfoProvider: DeviceManufacturer
) : ViewModel() {
    internal val mutableState = MutableStateFlow<EnrollmentMarker>(LoadingState.INSTANCE)
    val state: StateFlow<EnrollmentMarker> = mutableState

    internal val mutableSerialNumber = MutableStateFlow("")
    /**
     * Unlike state and events, this exposes the mutable flow itself, so readers can also write it.
     */
    val serialNumber = mutableSerialNumber

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<ScreenEvent>()
    val events: SharedFlow<ScreenEvent> = mutableEvents
    /**
     * ArrayList does no locking of its own; readersMutex is the coroutine lock declared beside it.
     */
    internal val readers: ArrayList<DeviceInfo> = arrayListOf()
    internal val readersMutex = Mutex()
}
