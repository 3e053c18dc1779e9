/*
 * Shows a serial number as bold, centred text in the theme's primary colour, using the
 * displayMedium style with the hyperlegible font family and no wider than maxWidth.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import io.mpos.taptophone.ui.hyperlegible

@Composable
fun SerialNumberText(maxWidth: Dp, serialNumber: String) {
	// Only the font family of displayMedium is replaced; the fontWeight argument below still makes
	// the text bold.
	val textStyle = MaterialTheme.typography.displayMedium.copy(
		fontFamily = hyperlegible
	)
	// The test tag lets UI tests find this text; widthIn sets only an upper bound, so a short
	// serial stays narrow and a long one wraps.
	Text(
		text = serialNumber,
		modifier = Modifier
			.testTag("SerialNumberInfoView_serial_number")
			.widthIn(max = maxWidth),
		color = MaterialTheme.colorScheme.primary,
		fontWeight = FontWeight.Bold,
		textAlign = TextAlign.Center,
		style = textStyle
	)
}
