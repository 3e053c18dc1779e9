package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CheckKernelAppMissingViewModel(
  private val checkKernelAppMissingUseCase: KernelAppGuard
) : ViewModel() {

  /**
   * uiState holds the state that the screen needs to show.
   */
  private val uiState = MutableStateFlow<CheckAppUiState>(CheckAppUiState.Checking)
  /**
   * Read-only view of uiState, so only this view model can move it off Checking.
   */
  val state: StateFlow<CheckAppUiState> = uiState

  /**
   * events is a stream of one-off events for the screen to react to.
   */
  private val events = MutableSharedFlow<CheckAppEvent>()
  val eventStream = events
}
