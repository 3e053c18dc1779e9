/*
 * Singleton composable that renders EnrollmentMpocAppCheckLayout with a continue action that does
 * nothing. The action is stored by the composer inside a replace group, so later recompositions
 * reuse the same Function0 instead of allocating a new one.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MpocCheckLayoutPreviewLambda implements Function2 {
    public static final MpocCheckLayoutPreviewLambda INSTANCE = new MpocCheckLayoutPreviewLambda();

    /**
     * Empty continue handler with no side effects; it only returns Unit.
     */
    public static final Unit noOp() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1648088423, i, -1, "io.mpos.taptophone.internal.enrollment.mpoc.ComposableSingletons$EnrollmentMpocAppCheckLayoutKt.lambda-3.<anonymous> (EnrollmentMpocAppCheckLayout.kt:57)");
            }
            // The replace group brackets the stored value so its slot keeps a stable position
            // among the composer's slots.
            composer.startReplaceGroup(-1321375113);
            Object rememberedValue = composer.rememberedValue();
            // Only an empty slot triggers creation: with no inputs to track, the handler is built
            // once for this position and never replaced.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) MpocCheckLayoutPreviewLambda::noOp;
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onContinue = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Hands the stored no-op handler to the layout as its only action.
            EnrollmentMpocAppCheckScreenKt.EnrollmentMpocAppCheckLayout(onContinue, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic Function2 entry: casts the composer, unboxes the flags, delegates, and returns
        // Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
