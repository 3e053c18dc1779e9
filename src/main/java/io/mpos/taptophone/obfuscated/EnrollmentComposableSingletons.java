/*
 * Holds four composable lambdas, created once in the static initializer. Each wraps a stateless
 * singleton block, among them FailureLayoutPreviewLambda and NetworkErrorPreviewLambda. They are
 * built with tracked set to false and never replaced, so every caller shares the same instances
 * instead of allocating wrappers per composition. The first argument to each call is the group
 * key, which matches the key the block passes to its own trace call.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    @NotNull
    public static final EnrollmentComposableSingletons INSTANCE = new EnrollmentComposableSingletons();
    
    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-788586110, false, EnrollmentFailurePreviewOne.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1811900710, false, EnrollmentFailurePreviewTwo.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-685592599, false, FailureLayoutPreviewLambda.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(926040063, false, NetworkErrorPreviewLambda.INSTANCE);
    }
}
