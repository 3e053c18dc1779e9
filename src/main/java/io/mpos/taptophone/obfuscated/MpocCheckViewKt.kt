/*
 * Shows the kernel-app check screen in the tap-to-phone theme and calls onSuccess when the view
 * model emits HomeNavigation. One effect, keyed on the view model, collects its events. The other
 * runs once on entering composition and passes its coroutine scope to
 * LaunchInViewModelScopeLambda.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import io.mpos.taptophone.InternalTapToPhoneUiConfiguration

@Composable
fun MpocCheckView(
    configuration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration(),
    onSuccess: () -> Unit
) {
    val viewModel: CheckKernelAppMissingViewModel = viewModel(factory = KernelAppCheckViewModelFactory)

    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is HomeNavigation -> onSuccess()
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        LaunchInViewModelScopeLambda(viewModel)(this)
    }

    TapToPhoneTheme(configuration) {
        MpocCheckViewContent(viewModel)
    }
}
