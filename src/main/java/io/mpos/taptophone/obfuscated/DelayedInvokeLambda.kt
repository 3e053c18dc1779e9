/*
 * Waits three seconds without blocking the thread, then runs action.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.delay

class DelayedInvokeLambda(val action: () -> Unit,) {
    suspend operator fun invoke() {
        delay(3000L)
        action()
    }
}
