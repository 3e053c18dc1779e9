package io.mpos.taptophone.obfuscated

internal class SerialNumberCheckReference(
  private val receiver: SerialNumberViewModel2
) : suspend (String) -> Unit {
  override suspend fun invoke(serialNumber: String) {
    with(receiver) {
      val result = serialNumberCheckUseCase.validateSerialNumber(serialNumber)
      // An invalid result publishes its error, and a valid one clears checkResult to null.
      this.checkResult.value = when (result) {
        is Invalid -> result.serialNumberError
        else -> null
      }
    }
  }
}
