/*
 * Exposes the platform build's manufacturer string, read once when the object initializes.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build

object DeviceManufacturer {
    val manufacturer: String = Build.MANUFACTURER
}
