package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import io.mpos.taptophone.obfuscated.ReaderModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

internal class EnrollmentViewModel(
    private val getReadersUseCase: FeatureExecutor,
    private val generateSerialNumberUseCase: ReaderServerGatewayInvoker,
    private val deviceInfoProvider: DeviceManufacturer
) : ViewModel() {
    /**
     * Starts in LoadingState, so observers see loading before any data arrives.
     */
    private val mutableState = MutableStateFlow<LoadingState>(LoadingState)
    val state: StateFlow<LoadingState> = mutableState

    private val mutableSerialNumber = MutableStateFlow("")
    /**
     * This is the mutable flow itself, so callers can also write the serial number.
     */
    val serialNumber = mutableSerialNumber

    /**
     * There is no replay, so events emitted while nothing collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<ScreenEvent>()
    val events: SharedFlow<ScreenEvent> = mutableEvents
    private val readers: ArrayList<ReaderModel> = arrayListOf()
    /**
     * Guards readers, because an ArrayList is not thread-safe on its own.
     */
    private val readersMutex = Mutex()
}
