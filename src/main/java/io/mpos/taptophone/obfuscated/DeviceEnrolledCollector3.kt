/*
 * Maps a flow of local information records to their deviceEnrolled flag, forwarding each record's
 * flag, which may be null, to the wrapped collector.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceEnrolledCollector3(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<LocalInformationOuterClass.LocalInformation> {

    override suspend fun emit(value: LocalInformationOuterClass.LocalInformation) {
        collector.emit(value.deviceEnrolled)
    }
}
