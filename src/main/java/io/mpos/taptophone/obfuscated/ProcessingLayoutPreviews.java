/*
 * Holds the two preview bodies as static lambdas created once at class load, each wrapping a
 * stateless singleton under its own fixed key. The preview composables in ProcessingLayoutKt pass
 * them to SystemInterface.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ProcessingLayoutPreviews {
    @NotNull
    public static final ProcessingLayoutPreviews INSTANCE = new ProcessingLayoutPreviews();
    /**
     * Title-only body. false means the lambda does not track its own recomposition, which fits a
     * body with no changing inputs.
     */
    public static final ComposableLambda processingLayoutNoDescriptionPreview = ComposableLambdaKt.composableLambdaInstance(-1297840335, false, ProcessingLayoutSample.INSTANCE);
    public static final ComposableLambda processingLayoutPreview = ComposableLambdaKt.composableLambdaInstance(-233728782, false, ProcessingLayoutLambda.INSTANCE);
}
