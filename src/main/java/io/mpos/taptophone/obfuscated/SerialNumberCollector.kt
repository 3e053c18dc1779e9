/*
 * Collects EnrollmentViewModel state with a SerialNumberFlowCollector built from the input method
 * and the store. collectState suspends for as long as that collection runs.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.SerialNumberInputMethod

internal class SerialNumberCollector(
    private val store: EnrollmentViewModel,
    private val inputMethod: SerialNumberInputMethod,
) {

    suspend fun collectState() {
        store.state.collect(SerialNumberFlowCollector( inputMethod, store))
    }

}
