/*
 * Logs each SessionState it receives at debug level under the TapToPhoneFeature tag, prefixed with
 * "S:".
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug

/**
 * Logs every received [SessionState].
 */
internal class StateLoggingLambda : suspend (SessionState) -> Unit {
    override suspend fun invoke(state: SessionState) {
        logDebug("TapToPhoneFeature", "S: $state")
    }
}
