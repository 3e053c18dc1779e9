/*
 * Serializable response that holds one value, the reader serial, read from the "readerSerial" key.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CreateRandomUniqueDeviceIdResponse(
  @SerialName(value = "readerSerial")
  public val readerSerial: String
) {
  public companion object
}
