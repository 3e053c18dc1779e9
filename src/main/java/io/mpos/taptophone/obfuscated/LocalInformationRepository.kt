/*
 * Reads vacDeviceId from the DataStore's first snapshot and returns null when no snapshot arrives
 * or the id is blank.
 */
package io.mpos.taptophone.obfuscated

import androidx.datastore.core.DataStore

import io.mpos.taptophone.LocalInformationOuterClass

import kotlinx.coroutines.flow.firstOrNull

class LocalInformationRepository(val dataStore: DataStore<LocalInformationOuterClass.LocalInformation>) {
    suspend fun loadVacDeviceId(): String? {
        return dataStore.data.firstOrNull()?.vacDeviceId?.takeUnless { it.isBlank() }
    }
}
