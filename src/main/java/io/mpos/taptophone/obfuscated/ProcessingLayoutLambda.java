/*
 * Composable function object, exposed through INSTANCE, that draws ProcessingLayout with the
 * enrollment-in-progress title and message string resources. The generic invoke delegates to the
 * typed one.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingLayoutLambda implements Function2 {
    public static final ProcessingLayoutLambda INSTANCE = new ProcessingLayoutLambda();

    public ProcessingLayoutLambda() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skips drawing and keeps the previous output when the low two bits of $changed equal 2
        // and the composer is skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-233728782, $changed, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$ProcessingLayoutKt.lambda-1.<anonymous> (ProcessingLayout.kt:60)");
            }
            ProcessingLayoutContentKt.ProcessingLayout(R.string.ttp_enroll_in_progress_title, R.string.ttp_enroll_in_progress_msg, $composer, 0, 0);
            // Ends the trace only while one is still in progress, matching the start call above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
