/*
 * Serves as a TapToPhoneError mapping function that returns every error unchanged.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError

/**
 * Maps an error to itself.
 */
object ErrorIdentityMapper : (TapToPhoneError) -> TapToPhoneError {
    override fun invoke(error: TapToPhoneError): TapToPhoneError {
        return error
    }
}
