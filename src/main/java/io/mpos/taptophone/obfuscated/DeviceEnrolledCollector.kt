/*
 * Adapts a flow of LocalInformation into a flow of Booleans by forwarding only each value's
 * deviceEnrolled flag downstream.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceEnrolledCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<LocalInformation> {

	override suspend fun emit(value: LocalInformation) = downstream.emit(value.deviceEnrolled)
}
