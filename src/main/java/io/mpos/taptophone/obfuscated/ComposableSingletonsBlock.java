/*
 * Holds one shared composable lambda, startLambda, built once at class load around
 * DeviceListPreview under key 803754780, so all users reuse one instance.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsBlock {
    @NotNull
    public static final ComposableSingletonsBlock INSTANCE = new ComposableSingletonsBlock();

    public static final ComposableLambda startLambda = ComposableLambdaKt.composableLambdaInstance(
            803754780,
            false,
            DeviceListPreview.INSTANCE
    );
}
