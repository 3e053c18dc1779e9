/*
 * Waits 300 milliseconds inside a coroutine, then asks the given focus requester to take focus.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal class RequestFocusAfterDelay(private val focusRequester: FocusRequester) {

    suspend operator fun invoke() {
        delay(300) // Short wait before requesting focus
        focusRequester.requestFocus()
    }
}
