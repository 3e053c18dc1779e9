/*
 * Builds the serial number entry screen in Compose. SerialNumberInputLayout collects the view
 * model's input and check-result flows as state and turns the check result into an error message.
 * It also collects resultFlow in an effect, handing each result to a handler along with the
 * confirmation callback, focus manager, message and snackbar state.
 * SerialNumberInputLayoutTemplate is a stateless form: it requests focus once and enables the
 * continue button only while the entered number is not blank. The previews render the template
 * with a filled, empty, invalid and null number.
 */
package io.mpos.taptophone.obfuscated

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
import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.helper.state.SnackbarState
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface

@Composable
internal fun SerialNumberInputLayout(
  modifier: Modifier = Modifier,
  onSerialNumberConfirmed: (String) -> Unit,
  viewModel: SerialNumberViewModel2 = viewModel(factory = EnrollmentInputViewModelFactory)
) {
  // Holds the latest serialNumberInputFlow value, not a snackbar state; it goes to the content
  // builder along with the check-result state.
  val snackbarState = viewModel.serialNumberInputFlow.collectAsState()

  val checkResultFlow = viewModel.checkResultFlow.collectAsState()
  // Recomputed from the current check result on each recomposition, and used as a key of the
  // effect below.
  val errorMessage: String = checkResultFlow.value.toErrorMessage()

  // The same instance goes to the snackbar host, the result handler and the content builder.
  val vSnackbarState = SnackbarState.rememberVSnackbarState()
  val focusManager = LocalFocusManager.current

  // errorMessage is a key, so the collector restarts with the latest message; otherwise a failure
  // would show the text captured when the effect first launched.
  LaunchedEffect(viewModel.resultFlow, errorMessage) {
    // A new EffectCollector is built for each emitted result and then invoked with it.
    viewModel.resultFlow.collect { EffectCollector(onSerialNumberConfirmed, focusManager, errorMessage, vSnackbarState)(it) }
  }

  Scaffold(
    snackbarHost =  {
      SnackbarHostContent(vSnackbarState)()
    }
  ) {
    // The content applies the Scaffold's inner padding on top of the caller's modifier.
    SerialNumberInputContent(modifier, vSnackbarState, viewModel, snackbarState, checkResultFlow)(it)
  }
}

@Composable
internal fun SerialNumberInputLayoutTemplate(
  modifier: Modifier = Modifier,
  serialNumber: String?,
  checkResult: SerialNumberError?,
  onNumberChange: (String) -> Unit,
  onConfirm: () -> Unit,
  deviceManufacturer: DeviceManufacturer,
) {
  // Remembered so the same requester stays attached to the field across recompositions.
  val focusRequester = remember { FocusRequester() }

  // Keyed on Unit, so focus is requested once when the template enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }

  VBaseLayout(
    title = stringResource(id = R.string.ttp_serial_number),
    content = { SerialNumberFieldContent(modifier, deviceManufacturer, serialNumber.orEmpty(), focusRequester, checkResult, onNumberChange) },
    actions = { VButton(stringResource(R.string.ttp_continue), enabled = !serialNumber.isNullOrBlank(), onClick = onConfirm) }
  )
}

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
      deviceManufacturer = DeviceManufacturer,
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
      deviceManufacturer = DeviceManufacturer,
    )
  }
}

@PaxPreview
@Composable
private fun EnrollDeviceLayoutPreviewSerialNumberInvalid() {
  SystemInterface {
    // Pairs a short number with INVALID_CHARACTERS to show the field's error state.
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = "1234",
      checkResult = SerialNumberError.INVALID_CHARACTERS,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer,
    )
  }
}

@PaxPreview
@Composable
private fun SerialNumberLayoutPreview() {
  SystemInterface {
    // A null number renders like the empty case: a blank field and a disabled continue button.
    SerialNumberInputLayoutTemplate(
      modifier = Modifier,
      serialNumber = null,
      checkResult = null,
      onNumberChange = {},
      onConfirm = {},
      deviceManufacturer = DeviceManufacturer,
    )
  }
}
