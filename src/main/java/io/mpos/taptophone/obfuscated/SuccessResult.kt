package io.mpos.taptophone.obfuscated

/**
 * Successful outcome holding its [data].
 */
data class SuccessResult(val data: Any?) : AbstractEventBase() {
    /**
     * Prints "Success(...)" rather than the data class's default "SuccessResult(...)".
     */
    override fun toString(): String = "Success(data=$data)"
}
