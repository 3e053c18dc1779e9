/*
 * Supplies the tap-to-phone UI flows for device selection and enrollment, and reports whether the
 * device is already enrolled. Both composables take settings from the two configuration objects
 * and pass them to the selection or enrollment view. They turn that view's completion or failure
 * into a Success or Error result on the caller's onResult callback. Enrollment status is the first
 * value read from the library's local information store.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.mpos.taptophone.ConfirmationScreenOption
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.TapToPhoneLibraryInitializer
import io.mpos.taptophone.TtpUiProvider
import io.mpos.taptophone.logger.logWarn
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class TtpUiProviderImpl(
  @JvmField val internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration,
  @JvmField val internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration
) : TtpUiProvider {

  @Composable
  override fun SelectDeviceView(onResult: (TtpUiProvider.DeviceSelectionResult) -> Unit) {
      val serialNumberInputMethod = internalTapToPhoneConfiguration.serialNumberInputMethod
      // Keyed on onResult, so the same lambda is reused across recompositions and replaced only
      // when the caller passes a new callback.
      val onDeviceSelected = remember(onResult) {
          { serialNumber: String, wasScanned: Boolean -> onDeviceSelected(onResult, serialNumber, wasScanned) }
      }
      val onDeviceSelectionFailed = remember(onResult) {
          { onDeviceSelectionFailed(onResult) }
      }

    DeviceSelectionView(
      configuration = internalTapToPhoneUiConfiguration,
      method = serialNumberInputMethod,
      onComplete = onDeviceSelected,
      onFailure = onDeviceSelectionFailed
    )
  }

    @Composable
    override fun EnrollDeviceView(
        serialNumber: String,
        wasScanned: Boolean,
        onResult: (TtpUiProvider.AdappEnrollmentResult) -> Unit
    ) {
        val showSerialNumber = internalTapToPhoneConfiguration.confirmationScreenOption == ConfirmationScreenOption.SHOW_WITH_SERIAL_NUMBER
        val onEnrollmentSucceeded = remember(onResult) {
            { onEnrollmentSucceeded(onResult) }
        }
        val onEnrollmentFailed = remember(onResult) {
            { onEnrollmentFailed(onResult) }
        }

        // A scanned serial number is treated as a new device. Updates are allowed only when the
        // confirmation screen option is SHOW_WITH_SERIAL_NUMBER.
        EnrollProcessView(
            configuration = internalTapToPhoneUiConfiguration,
            serialNumber = serialNumber,
            isNewDevice = wasScanned,
            allowUpdate = showSerialNumber,
            onSuccess = onEnrollmentSucceeded,
            onFailure = onEnrollmentFailed
        )
    }

  override suspend fun isDeviceEnrolled(): Boolean {
    val isEnrolledFlow = TapToPhoneLibraryInitializer.localInformationStore.data.map {
      it.deviceEnrolled
    }
    // Reads only the first emitted value. If the store completes without emitting, the device
    // counts as not enrolled.
    return isEnrolledFlow.firstOrNull() ?: false
  }

    private fun onDeviceSelected(
        onResult: (TtpUiProvider.DeviceSelectionResult) -> Unit,
        serialNumber: String, wasScanned: Boolean
    ) {
    onResult(TtpUiProvider.DeviceSelectionResult.Success(serialNumber, wasScanned))
  }

  /**
   * Only selection failures are logged, and the Error result carries no detail of the cause.
   */
  private fun onDeviceSelectionFailed(onResult: (TtpUiProvider.DeviceSelectionResult) -> Unit) {
    logWarn(
      TAG,
      "Device selection failed"
    )
    onResult(TtpUiProvider.DeviceSelectionResult.Error)
  }

  private fun onEnrollmentSucceeded(onResult: (TtpUiProvider.AdappEnrollmentResult) -> Unit) {
    onResult(TtpUiProvider.AdappEnrollmentResult.Success)
  }

  private fun onEnrollmentFailed(onResult: (TtpUiProvider.AdappEnrollmentResult) -> Unit) {
    onResult(TtpUiProvider.AdappEnrollmentResult.Error)
  }

  companion object {
    private const val TAG = "TapToPhoneAuthorisedUiProviderImpl"
  }
}
