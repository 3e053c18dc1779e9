package io.mpos.taptophone.obfuscated

/** The name the steps give the outcome, whose classes share [AbstractEventBase]. */
typealias Outcome<T> = AbstractEventBase<T>
