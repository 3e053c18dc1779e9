/*
 * A suspendable action that sets the given Boolean Compose state to false, ignoring the coroutine
 * scope it receives.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetStateAction(
  private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    state.value = false
  }
}
