/*
 * Gives a suspend transform that returns a rebuilt LocalInformation with the given buttons
 * appended to its supported-buttons list.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.Button
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation

internal class AddSupportedButtonsLambda(
    private val supportedButtons: ArrayList<Button?>
) : suspend (LocalInformation) -> LocalInformation {
    override suspend fun invoke(
        information: LocalInformation
    ): LocalInformation {
        // New buttons are added after any already present, so applying this twice repeats entries.
        return information.toBuilder()
            .addAllSupportedButtons(supportedButtons)
            .build()
    }
}
