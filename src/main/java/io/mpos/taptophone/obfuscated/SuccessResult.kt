package io.mpos.taptophone.obfuscated

/**
 * Successful outcome holding its [data].
 */
data class SuccessResult<out T>(val data: T) : AbstractEventBase<T>() {
    /**
     * Prints "Success(...)" rather than the data class's default "SuccessResult(...)".
     */
    override fun toString(): String = "Success(data=$data)"
}
