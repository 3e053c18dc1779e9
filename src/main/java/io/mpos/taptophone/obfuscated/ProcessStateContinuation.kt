/*
 * Keeps the suspended state of TapToPhoneFeature.registerDevice: the last result, a label and
 * three nullable fields that persist from one resumption to the next. When it is resumed, it
 * records the result, sets the sign bit of label and calls registerDevice again with six null
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessStateContinuation(
   internal val feature: TapToPhoneFeature,
   completion: ContinuationImpl,
) : ContinuationImpl(completion) {
   internal var result: Result<Any?> = Result.success(null)
   internal var sessionKey: EnrollmentError? = null
   internal var label: Int = 0
   internal var sessionId: String? = null
   internal var updateRequest: ResultUnwrapper? = null

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      label = label or Int.MIN_VALUE
      // Calls the suspend function with this continuation passed explicitly
      return (TapToPhoneFeature::registerDevice as (TapToPhoneFeature, Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
         feature, null, null, null, null, null, null, this
      )
   }
}
