package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CheckKernelAppMissingViewModel(
  internal val checkKernelAppMissingUseCase: KernelAppGuard
) : ViewModel() {

  /**
   * uiState holds the state that the screen needs to show.
   */
  internal val uiState = MutableStateFlow<OperationMarker>(Checking.INSTANCE)
  /**
   * Read-only view of uiState for the screen.
   */
  val state: StateFlow<OperationMarker> = uiState

  /**
   * events is a stream of one-off events for the screen to react to.
   */
  internal val events = MutableSharedFlow<NavigationTarget>()
  val eventStream = events
}
