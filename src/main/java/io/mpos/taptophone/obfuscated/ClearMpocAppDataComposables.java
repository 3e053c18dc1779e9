/*
 * Builds three shared composable lambdas once at class load, so every caller reuses these same
 * instances.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ClearMpocAppDataComposables {
    @NotNull
    public static final ClearMpocAppDataComposables INSTANCE = new ClearMpocAppDataComposables();

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1561471474, false, AlreadyEnrolledContent.INSTANCE);

    /**
     * The key given to secondLambda, -1974211838, is the same key ClearMpocAppDataContentLambda
     * reports to traceEventStart, and thirdLambda's key likewise matches the key in
     * ClearMpocAppDataPreviewContent.
     */
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1974211838, false, ClearMpocAppDataContentLambda.INSTANCE);

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(2081332601, false, ClearMpocAppDataPreviewContent.INSTANCE);
}
