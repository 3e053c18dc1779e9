/*
 * Shows a clickable image that opens a given URL in the Play Store app, passing the overlay flag
 * along as an intent extra.
 */
package io.mpos.taptophone.obfuscated

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

@Composable
fun GooglePlayButton(
    appUrl: String,
    imageResId: Int,
    overlay: Boolean,
    context: Context,
) {
    Image(
        painter = painterResource(id = imageResId),
        contentDescription = null,
        modifier = Modifier
            .testTag("EnrollmentMpocAppCheckLayout_GooglePlayButton")
            .clickable { openPlayStoreLink(context, appUrl, overlay) }
    )
}

/**
 * The intent is pinned to the com.android.vending package, so only that app can handle it. If that
 * app is not installed, startActivity throws ActivityNotFoundException.
 */
private fun openPlayStoreLink(context: Context, url: String, overlay: Boolean) {
    Intent(Intent.ACTION_VIEW).apply {
        setPackage("com.android.vending")
        data = Uri.parse(url)
        putExtra("overlay", overlay)
    }.let {
        context.startActivity(it)
    }
}
