// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the progress spinner.
package mpos.android.designsystem.component.status

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun VSpinner() {
    CircularProgressIndicator()
}
