/*
 * Shared coroutine dispatchers and scopes: feature work runs on one thread, while gateway work
 * runs on a thread pool that grows as needed.
 */
package io.mpos.taptophone.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * One thread means coroutines in featureScope never run in parallel.
 */
internal val featureDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
internal val gatewayDispatcher: CoroutineDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()

internal val featureScope = CoroutineScope(featureDispatcher)
internal val gatewayScope = CoroutineScope(gatewayDispatcher)
