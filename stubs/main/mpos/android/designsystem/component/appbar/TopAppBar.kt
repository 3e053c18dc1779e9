// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the top app bar with a title.
package mpos.android.designsystem.component.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VTopAppBar(title: String) {
    TopAppBar(title = { Text(title) })
}
