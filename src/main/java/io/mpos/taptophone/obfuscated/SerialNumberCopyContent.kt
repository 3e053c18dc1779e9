/*
 * Shows a serial number as selectable text, so the user can copy it, inside a box of constrained
 * width.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class SerialNumberCopyContent(
    private val serialNumber: String
) {

    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Reserves 45.dp of the box's maximum width for other content, e.g. a width of 360.dp
        // leaves 315.dp for the text.
        val maxWidth = boxWithConstraintsScope.maxWidth - 45.dp
        SelectionContainer {
            SerialNumberText(maxWidth, serialNumber)
        }
    }
}
