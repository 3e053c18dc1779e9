/*
 * Preview body that renders the processing screen with the enrollment-in-progress title and no
 * description. The Function2 bridge unboxes the arguments. The typed invoke skips when nothing
 * changed and otherwise calls ProcessingLayout with the description omitted.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingLayoutSample implements Function2 {
    public static final ProcessingLayoutSample INSTANCE = new ProcessingLayoutSample();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Flags 2 in bits 0-1 mean unchanged; together with an allowed skip, this returns without
        // drawing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1297840335, i, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$ProcessingLayoutKt.lambda-2.<anonymous> (ProcessingLayout.kt:69)");
        }
        // Default mask 2 flags the second argument as omitted, which leaves the description value
        // to the callee's default handling.
        ProcessingLayoutContentKt.ProcessingLayout(R.string.ttp_enroll_in_progress_title, null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
