/*
 * Creates the view model for serial number input, built from a fresh SerialNumberValidator and
 * DeviceManufacturer.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal object EnrollmentInputViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so this factory must only be asked for SerialNumberViewModel2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SerialNumberViewModel2(
            SerialNumberValidator(),
            DeviceManufacturer,
        ) as T
}
