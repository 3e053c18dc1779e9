package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import io.mpos.taptophone.R
import mpos.android.designsystem.helper.state.SnackbarState
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface

@Composable
internal fun SerialNumberInputLayout(
  modifier: Modifier = Modifier,
  onSerialNumberConfirmed: (String) -> Unit,
  viewModel: SerialNumberInputViewModel = viewModel(factory = EnrollmentInputViewModelFactory)
) {
  val snackbarState = viewModel.serialNumberInputFlow.collectAsState()

  val checkResultFlow = viewModel.checkResultFlow.collectAsState()
  val errorMessage: String = checkResultFlow.value.toErrorMessage()

  val vSnackbarState = SnackbarState.rememberVSnackbarState()
  val focusManager = LocalFocusManager.current

  // errorMessage is a key, so the collector restarts with the latest message; otherwise a failure
  // would enqueue the text captured when the effect first launched.
  LaunchedEffect(viewModel.resultFlow, errorMessage) {
    viewModel.resultFlow.collect { result ->
      when {
        // A null result dismisses any snackbar still showing.
        result == null -> vSnackbarState.value.dismiss()
        // A success must carry a value, because getOrNull()!! throws on a null serial number.
        result.isSuccess -> onSerialNumberConfirmed(result.getOrNull()!!)
        result.isFailure -> {
          // Focus leaves the text field before the error snackbar is queued.
          focusManager.clearFocus()
          vSnackbarState.value.enqueue(errorMessage)
        }
      }
    }
  }

  Scaffold(
    snackbarHost =  {
      SnackbarHostContent(vSnackbarState = vSnackbarState)
    }
  ) {
    // Applies the Scaffold's inner padding on top of the caller's modifier.
    SerialNumberInputContent(
      modifier = modifier.padding(it),
      vSnackbarState = vSnackbarState,
      viewModel = viewModel,
      snackbarState = snackbarState,
      checkResultFlow = checkResultFlow
    )
  }
}

@Composable
private fun SerialNumberInputLayoutTemplate(
  modifier: Modifier = Modifier,
  serialNumber: String?,
  checkResult: SerialNumberError?,
  onNumberChange: (String) -> Unit,
  onConfirm: () -> Unit,
  deviceManufacturer: DeviceManufacturer,
) {
  // Remembered so that recomposition keeps the same requester attached to the field.
  val focusRequester = remember { FocusRequester() }

  // Keyed on Unit, so focus is requested once when this template enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }

  VBaseLayout(
    title = stringResource(id = R.string.ttp_serial_number),
    content = { SerialNumberFieldContent(modifier = modifier, deviceManufacturer = deviceManufacturer, serialNumber = serialNumber, focusRequester = focusRequester, checkResult = checkResult, onNumberChange = onNumberChange) },
    actions = { ContinueButtonContent(serialNumber, onConfirm) }
  )
}

/**
 * The previews cover entered, empty, invalid and null serial number states.
 */
@PaxPreview
@Composable
private fun EnrollDeviceLayoutPreviewValueEntered() {
  SystemInterface {
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = "1234567890",
      checkResult = null,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer.PAX,
    )
  }
}

@PaxPreview
@Composable
private fun EnrollDeviceLayoutPreviewNothingEntered() {
  SystemInterface {
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = "",
      checkResult = null,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer.PAX,
    )
  }
}

@PaxPreview
@Composable
private fun EnrollDeviceLayoutPreviewSerialNumberInvalid() {
  SystemInterface {
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = "1234",
      checkResult = SerialNumberError.INVALID,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer.PAX,
    )
  }
}

@PaxPreview
@Composable
private fun SerialNumberLayoutPreview() {
  SystemInterface {
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = null,
      checkResult = null,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer.PAX,
    )
  }
}
