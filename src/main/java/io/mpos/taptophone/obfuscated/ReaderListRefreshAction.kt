/*
 * Loads the next batch of readers into the view model's shared list and updates the screen state.
 * The whole fetch and update runs under the view model's readersMutex. When both the list and the
 * server response are empty, it hands off to DeviceNameEmitter instead of presenting. A failed
 * fetch becomes an ErrorState.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import io.mpos.taptophone.toTapToPhoneErrorType
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class ReaderListRefreshAction(
  private val enrollmentViewModel: EnrollmentViewModel,
) {
  suspend fun refresh() {
    // The size is read before the lock is taken, so a refresh that finishes while this one waits
    // leaves a different size and this call stops.
    val initialReadersCount = enrollmentViewModel.readers.size
    enrollmentViewModel.readersMutex.withLock {
      // Another refresh already changed the list while waiting for the lock
      if (enrollmentViewModel.readers.size != initialReadersCount) {
        return
      }
  
      // The number of readers already held is passed as the last argument, next to the fixed
      // feature string, the phone model and 10.
      val result = enrollmentViewModel.getReadersUseCase.executeFeature(
          "TAP_TO_PHONE_ANDROID",
          Build.MODEL,
          10,
          enrollmentViewModel.readers.size
      )

      result.fold(
          onSuccess = { response ->
            if (enrollmentViewModel.readers.isEmpty() && response.devices.isEmpty()) {
              // The emitter is launched in viewModelScope rather than awaited, so it runs after
              // this lock is freed.
              enrollmentViewModel.viewModelScope.launch {
                DeviceNameEmitter(enrollmentViewModel).emit()
              }
              return
            }
            with(enrollmentViewModel.readers) {
              // New devices are appended. Presenting gets a toList() copy, so later appends do not
              // change a state that was already published.
              addAll(response.devices)
            }
            enrollmentViewModel.mutableState.value = Presenting(
                currentHardwareId = Build.MODEL,
                devices = enrollmentViewModel.readers.toList(),
                totalDeviceCount = response.total
            )
          },
          onFailure = { error ->
            enrollmentViewModel.mutableState.value = ErrorState(
                errorType = error.toTapToPhoneErrorType(),
                originalMessage = error.message,
                detailsExpanded = mutableStateOf(false)
            )
          }
      )
    }
  }
}
