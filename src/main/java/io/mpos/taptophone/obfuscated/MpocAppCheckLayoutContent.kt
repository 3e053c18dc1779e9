package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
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
    // LocalContext.current is read during composition, so the button receives this composition's
    // context.
    GooglePlayButton(
        url = "https://play.google.com/store/apps/details?id=com.visa.kic.app.kernel",
        btnImage = R.drawable.icon_google_play_store,
        applyColorFilter = true,
        appContext = LocalContext.current
    )
}
