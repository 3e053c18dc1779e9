/*
 * Keeps the state of a suspended MappingFlowCollector.emit call and, when resumed, calls emit
 * again with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.mpos.taptophone.obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation4(
   internal val collector: MappingFlowCollector,
   completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
   internal var result: Result<Any?> = Result.success(null)
   internal var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // Sets the sign bit of label and keeps its lower bits, so emit gets back the stored label
      // with that bit added.
      label = label or Int.MIN_VALUE
      // Calls the suspend function with this continuation passed explicitly
      return (MappingFlowCollector::emit as (MappingFlowCollector, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
   }
}
