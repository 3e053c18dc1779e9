package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ReaderController(val readerService: ReaderApi, val scope: CoroutineScope,) {
    suspend fun runSession() : Result<Any?> {
        // The call runs in the context of scope, so cancelling scope cancels it.
        return withContext(this.scope.coroutineContext) {
            readerService.runSession()
        }
    }

    suspend fun runSessionWithConfig(firstValue: String, secondValue: String, firstNumber: Int, secondNumber: Int) : Result<Any?> {
        return withContext(this.scope.coroutineContext) {
            // The arguments are forwarded unchanged and in the same order.
            readerService.runSessionWithConfig(firstValue, secondValue, firstNumber, secondNumber)
        }
    }
}
