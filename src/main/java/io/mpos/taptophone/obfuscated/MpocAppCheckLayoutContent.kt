/*
 * Fills a column, from top to bottom, with an app icon, two centred instruction texts and a store
 * button that opens a fixed store listing. MpocAppIcon draws a 150 dp launcher image clipped to a
 * circle and tagged for UI tests.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.mpos.taptophone.R

@Composable
fun ColumnScope.MpocAppCheckLayoutContent() {
    MpocAppIcon()
    Text(
        text = stringResource(R.string.ttp_mpoc_app_instructions),
        textAlign = TextAlign.Center
    )
    Text(
        text = stringResource(R.string.ttp_mpoc_app_link_instructions),
        textAlign = TextAlign.Center
    )
    // The context is read here during composition, because composition locals cannot be read later
    // from a click callback.
    GooglePlayButton(
        appUrl = "https://play.google.com/store/apps/details?id=com.visa.kic.app.kernel",
        imageResId = R.drawable.icon_google_play_store,
        overlay = true,
        context = LocalContext.current
    )
}

@Composable
internal fun MpocAppIcon() {
    // A 100 dp corner radius is more than half of the 150 dp size, so Compose clamps it to 75 dp
    // and the image becomes a circle.
    Image(
        painter = painterResource(R.drawable.ic_launcher_contactless_ready_foreground),
        contentDescription = stringResource(R.string.ttp_open_settings_app),
        modifier = Modifier.size(150.dp).clip(RoundedCornerShape(100.dp)).testTag("EnrollmentMpocAppCheckLayout_MpocAppIcon"),
    )
}
