/*
 * Holds four shared composable lambdas created once at class load, wrapping
 * SerialNumberInputLambda, SerialNumberInputLambdas, SerialNumberInputLambda2 and
 * SerialNumberInputLayoutPreview in that order. Each is built with tracking off under its own
 * fixed key, and callers read the static fields instead of making new lambda objects.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsEnrollment {
    @NotNull
    public static final ComposableSingletonsEnrollment INSTANCE = new ComposableSingletonsEnrollment();

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-49585869, false, SerialNumberInputLambda.INSTANCE);

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1043726833, false, SerialNumberInputLambdas.INSTANCE);

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1473820861, false, SerialNumberInputLambda2.INSTANCE);

    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-258348582, false, SerialNumberInputLayoutPreview.INSTANCE);
}
