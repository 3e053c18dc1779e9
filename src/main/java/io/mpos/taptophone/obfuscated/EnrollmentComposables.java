/*
 * Holds three composable lambda singletons. Each one wraps a lambda object under a fixed key, with
 * tracking turned off, so callers reuse a single instance. The key given for successLayout,
 * 1660762082, is the same key EnrollmentSuccessPreviewLambda passes when it starts its trace
 * event.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentComposables {
    @NotNull
    public static final EnrollmentComposables INSTANCE = new EnrollmentComposables();
    public static final ComposableLambda previewDefault = ComposableLambdaKt.composableLambdaInstance(1231395658, false, EnrollmentSuccessLambda.INSTANCE);
    public static final ComposableLambda previewWarning = ComposableLambdaKt.composableLambdaInstance(-829474758, false, SuccessCenteredContentLambda.INSTANCE);
    public static final ComposableLambda successLayout = ComposableLambdaKt.composableLambdaInstance(1660762082, false, EnrollmentSuccessPreviewLambda.INSTANCE);
}
