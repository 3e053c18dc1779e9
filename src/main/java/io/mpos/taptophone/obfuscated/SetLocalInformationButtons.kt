/*
 * Produces a LocalInformation that carries the given supported buttons. It copies the input
 * message through its builder and adds one Button for each SupportedButtonType; the input message
 * itself is not modified.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.Button
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.SupportedButtonType

class SetLocalInformationButtons(
        internal val information: LocalInformation,
        internal val supportedButtons: Set<SupportedButtonType>) {

    // Copies the information and adds the supported buttons to it.
    internal fun build(): LocalInformation {
        val builder: LocalInformation.Builder = information.toBuilder()
        // Each of the two SupportedButtonType cases maps to exactly one Button, so the list never
        // holds more entries than the set.
        val buttons = ArrayList<Button>(supportedButtons.size)
        supportedButtons.forEach {
            when(it) {
                SupportedButtonType.CANCEL -> buttons.add(Button.Cancel)
                SupportedButtonType.PAY_BY_LINK -> buttons.add(Button.PayByLink)
            }
        }
        // These buttons are added after any supported buttons that information already carries.
        builder.addAllSupportedButtons(buttons.toSet())
        return builder.build()
    }
}
