/*
 * Wraps a device ID callback so that each call launches EmitMessageLambda for that ID on the view
 * model's coroutine scope.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContinueWithSelectedDeviceFunction(
    private val receiver: EnrollmentViewModel,
) : (String) -> Unit {

    override operator fun invoke(deviceId: String) {
        receiver.viewModelScope.launch {
            EmitMessageLambda(receiver, deviceId)()
        }
    }
}
