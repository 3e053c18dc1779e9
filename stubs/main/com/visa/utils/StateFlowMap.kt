// Stand-in for the utility library, which can't be had here: mapping a StateFlow into another
// StateFlow.
package com.visa.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map as mapFlow

/**
 * The result holds transform(value) at once and follows this flow for as long as scope lives.
 */
fun <T, R> StateFlow<T>.map(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    mapFlow { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(value))
