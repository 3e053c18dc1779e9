/*
 * Holds one ComposableLambda, created with tracking off at class initialization from
 * SerialNumberIconPreview. Its key, 1322075273, is the same number that preview uses for its trace
 * event.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class SerialNumberIconLambda {

    @NotNull
    public static final SerialNumberIconLambda INSTANCE;
    public static final ComposableLambda iconLambda;

    static {
        SerialNumberIconLambda serialNumberIconLambda = new SerialNumberIconLambda();
        INSTANCE = serialNumberIconLambda;
        iconLambda = ComposableLambdaKt.composableLambdaInstance(1322075273, false, SerialNumberIconPreview.INSTANCE);
    }
}
