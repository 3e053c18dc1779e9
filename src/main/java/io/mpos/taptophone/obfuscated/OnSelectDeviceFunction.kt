/*
 * A callable that writes the selected device id into the view model's serial number state.
 */
package io.mpos.taptophone.obfuscated

internal class OnSelectDeviceFunction(
    private val viewModel: EnrollmentViewModel,
) : (String) -> Unit {
    override fun invoke(deviceId: String) {
        viewModel.mutableSerialNumber.value = deviceId
    }
}
