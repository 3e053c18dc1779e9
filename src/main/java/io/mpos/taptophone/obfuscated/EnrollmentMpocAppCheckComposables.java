/*
 * Holds three composable lambdas, each created once when the class initializes. lambda2Content
 * centers lambda1Content with container spacing, and lambda3Content renders the MPoC app check
 * layout with a continue action that does nothing.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentMpocAppCheckComposables {
    @NotNull
    public static final EnrollmentMpocAppCheckComposables INSTANCE = new EnrollmentMpocAppCheckComposables();
    public static final ComposableLambda lambda1Content = ComposableLambdaKt.composableLambdaInstance(458913427, false, MpocAppCheckLayoutContent.INSTANCE);
    /**
     * Its key, -620405853, is the same one MpocCenteredContentLambda reports to traceEventStart.
     */
    public static final ComposableLambda lambda2Content = ComposableLambdaKt.composableLambdaInstance(-620405853, false, MpocCenteredContentLambda.INSTANCE);
    public static final ComposableLambda lambda3Content = ComposableLambdaKt.composableLambdaInstance(-1648088423, false, MpocCheckLayoutPreviewLambda.INSTANCE);
}
