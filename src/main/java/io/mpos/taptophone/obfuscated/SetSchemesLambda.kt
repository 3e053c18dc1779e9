/*
 * Maps each PaymentScheme in the set to the Scheme of the same name and returns a copy of the
 * stored state with those schemes appended to the schemes it already has.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.LocalInformationOuterClass.Scheme
import io.mpos.taptophone.PaymentScheme

/**
 * Returns a copy of the given [LocalInformation] with the given schemes added to it.
 */
internal class SetSchemesLambda(
    private val schemes: Set<PaymentScheme>
) : suspend (LocalInformation) -> LocalInformation {
    override suspend fun invoke(oldLocalState: LocalInformation): LocalInformation {
        // The when has no else branch, so a new PaymentScheme value fails to compile until it is
        // mapped here.
        val newSchemes = schemes.map {
            when (it) {
                PaymentScheme.VISA -> Scheme.VISA
                PaymentScheme.MASTERCARD -> Scheme.MASTERCARD
                PaymentScheme.AMERICAN_EXPRESS -> Scheme.AMERICAN_EXPRESS
                PaymentScheme.DISCOVER -> Scheme.DISCOVER
                PaymentScheme.DINERS -> Scheme.DINERS
                PaymentScheme.JCB -> Scheme.JCB
                PaymentScheme.MEEZA -> Scheme.MEEZA
            }
        }
        // All other fields of oldLocalState carry over unchanged through toBuilder.
        return oldLocalState.toBuilder()
            .addAllSchemes(newSchemes.toSet())
            .build()
    }
}
