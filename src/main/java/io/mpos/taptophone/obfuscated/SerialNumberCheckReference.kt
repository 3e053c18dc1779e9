package io.mpos.taptophone.obfuscated

internal class SerialNumberCheckReference(
  private val receiver: SerialNumberViewModel
) : suspend (String) -> Unit {
  override suspend fun invoke(serialNumber: String) {
    with(receiver) {
      val result = serialNumberCheckUseCase.invoke(serialNumber)
      // An invalid result publishes its override, and a valid one clears checkResult to null.
      this.checkResult.value = when (result) {
        is InvalidResult -> result.override
        ValidResult -> null
      }
    }
  }
}
