/*
 * Builds one shared composable lambda from EnrollmentTypeSelectionLambda when the class loads; its
 * key equals the trace key that lambda reports.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentTypeSelectionLambdas {

    @NotNull
    public static final EnrollmentTypeSelectionLambdas INSTANCE = new EnrollmentTypeSelectionLambdas();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1486665054, false, EnrollmentTypeSelectionLambda.INSTANCE);
}
