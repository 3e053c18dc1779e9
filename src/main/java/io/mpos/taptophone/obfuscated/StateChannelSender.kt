/*
 * Validates the owner's current serial input and reports the result through its result channel. An
 * invalid number sends ErrorState2 and stops there; a valid one sends IdleState and then a close
 * state carrying the number.
 */
package io.mpos.taptophone.obfuscated

internal class StateChannelSender(
    private val owner: SerialNumberViewModel2,
) {
    suspend fun sendState() {
        val newSerialNumber = owner.serialNumberInputFlow.value
        val validatedNumber = when (owner.serialNumberCheckUseCase.validateSerialNumber(newSerialNumber)) {
            is ValidResult -> newSerialNumber
            else -> {
                owner.resultChannel.send(ErrorState2.INSTANCE)
                return
            }
        }

        owner.resultChannel.send(IdleState.INSTANCE)

        owner.resultChannel.send(CloseOnSuccessfulSnInput(validatedNumber))
    }
}
