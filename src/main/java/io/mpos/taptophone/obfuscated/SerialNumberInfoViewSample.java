/*
 * Preview body that shows SerialNumberInfoView with a fixed sample serial string and a callback
 * that does nothing. The callback captures no state, so it is remembered once and recompositions
 * pass the same instance. The Function2 bridge unboxes the arguments and forwards them to the
 * typed invoke.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SerialNumberInfoViewSample implements Function2 {
    public static final SerialNumberInfoViewSample INSTANCE = new SerialNumberInfoViewSample();

    /**
     * Callback target handed to the view; it returns Unit without side effects.
     */
    public static Unit noOp() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Unchanged flags (2) with skipping allowed end the group without drawing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(491399756, i, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$SerialNumberInfoViewKt.lambda-2.<anonymous> (SerialNumberInfoView.kt:130)");
        }
        // Fixed sample value shown by the preview.
        String str = "AJI4V98UIL";
        composer.startReplaceGroup(676669067);
        Object rememberedValue = composer.rememberedValue();
        // Only an empty slot, which means first composition, creates the lambda; nothing is
        // compared because the callback depends on no inputs.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) SerialNumberInfoViewSample::noOp;
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Flags 54 = 6 | 48 mark both arguments as static, so the view may skip when only a
        // recomposition happened.
        SerialNumberViewKtKt.SerialNumberInfoView(str, (Function0) rememberedValue, composer, 54);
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
