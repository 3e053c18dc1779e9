/*
 * A property reference to AuthorizationState.messageCode; get casts its receiver to
 * AuthorizationState, so any other receiver throws ClassCastException.
 */
package io.mpos.taptophone.obfuscated

import kotlin.jvm.internal.PropertyReference1Impl

internal object MessageCodeProperty : PropertyReference1Impl(
    AuthorizationState::class.java,
    "messageCode",
    "getMessageCode()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AuthorizationState).messageCode
    }
}
