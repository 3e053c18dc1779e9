package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps selection events to callbacks: a failure clears, a finished selection passes the serial and
 * whether the device is new.
 */
internal class EventDispatchCollector(
        val onClear: () -> Unit,
        val onUpdate: (serialNo: String, isNewDevice: Boolean) -> Unit
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(value: ScreenEvent) {
        // Any other ScreenEvent type is ignored, because this when is a statement and not
        // an exhaustive expression.
        when (value) {
            is DeviceSelectionFailed -> onClear()
            is DeviceSelectionFinished -> onUpdate(value.serialNo, value.isNewDevice)
        }
    }
}
