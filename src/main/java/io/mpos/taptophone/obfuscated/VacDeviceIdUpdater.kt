/*
 * Returns a rebuilt copy of the LocalInformation protobuf with vacDeviceId replaced by the stored
 * value.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation

internal class VacDeviceIdUpdater(private val vacDeviceId: String) {

    suspend fun updateVacDeviceId(information: LocalInformation): LocalInformation =
        information.toBuilder().setVacDeviceId(vacDeviceId).build()
}
