/*
 * Holds two shared composable lambdas created once at class load. startTextLambda wraps
 * CopyIconContentDescriptionLambda and endTextLambda wraps SerialNumberInfoViewSample, each under
 * its own fixed key with tracking off, so callers reuse the same instances.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class LayoutComposableSingletons {
    @NotNull
    public static final LayoutComposableSingletons INSTANCE = new LayoutComposableSingletons();

    public static final ComposableLambda startTextLambda = ComposableLambdaKt.composableLambdaInstance(
            -24833007,
            false,
            CopyIconContentDescriptionLambda.INSTANCE
    );

    public static final ComposableLambda endTextLambda = ComposableLambdaKt.composableLambdaInstance(
            491399756,
            false,
            SerialNumberInfoViewSample.INSTANCE
    );
}
