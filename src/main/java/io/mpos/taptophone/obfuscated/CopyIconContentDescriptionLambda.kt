/*
 * Shows a copy icon tinted with the theme's primary colour, with a localized content description
 * for accessibility; as an object implementing a composable function type, it can be passed as
 * composable content.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import io.mpos.taptophone.R

internal object CopyIconContentDescriptionLambda: @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = stringResource(R.string.ttp_copy_icon_content_description),
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.primary)
        )
    }
}
