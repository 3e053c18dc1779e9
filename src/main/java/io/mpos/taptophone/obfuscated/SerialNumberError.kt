/*
 * Three reasons an entered serial number can fail validation, plus a composable that turns one of
 * them, or null, into its localized message.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mpos.taptophone.R

/**
 * Why an entered serial number is not valid (see SerialNumberValidator).
 */
enum class SerialNumberError {
    TOO_SHORT,
    TOO_LONG,
    INVALID_CHARACTERS,
}

/**
 * The message shown for the error; no error gives an empty text.
 */
@Composable
internal fun SerialNumberError?.toErrorMessage(): String = when (this) {
    null -> ""
    // stringResource reads the resources of the current composition, which is why this extension
    // must itself be @Composable.
    SerialNumberError.TOO_SHORT -> stringResource(R.string.ttp_error_serial_number_too_short)
    SerialNumberError.TOO_LONG -> stringResource(R.string.ttp_error_serial_number_too_long)
    SerialNumberError.INVALID_CHARACTERS -> stringResource(R.string.ttp_error_serial_number_invalid_characters)
}
