/*
 * Adapts a Boolean collector to take LocalInformation values, emitting one deviceEnrolled flag
 * downstream for each value received.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceEnrolledCollector2(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<LocalInformationOuterClass.LocalInformation> {
    override suspend fun emit(value: LocalInformationOuterClass.LocalInformation) {
        collector.emit(value.deviceEnrolled)
    }
}
