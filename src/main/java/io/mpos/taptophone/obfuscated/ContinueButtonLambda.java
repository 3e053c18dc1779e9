/*
 * Renders one continue button during composition: it draws a design-system VButton labelled with
 * the localized continue string, and the button's click runs the stored callback. The generic
 * two-argument invoke lets the Compose runtime call this as an ordinary lambda.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.component.button.ButtonKt;

public final class ContinueButtonLambda
        implements Function2 {
    public final Function0<Unit> onContinue;

    public ContinueButtonLambda(Function0<Unit> onContinue) {
        this.onContinue = onContinue;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable") @Composable
    public final void invoke(Composer $composer, int $changed) {
        // The body runs unless the caller's change bits equal 2 and the composer is skipping. In
        // that case skipToGroupEnd keeps the earlier output, so the button is not emitted again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are written only while a trace is running, and each start is paired
                // with the traceEventEnd below.
                ComposerKt.traceEventStart(102884580, $changed, -1, "io.mpos.taptophone.internal.enrollment.mpoc.EnrollmentMpocAppCheckLayout.<anonymous> (EnrollmentMpocAppCheckLayout.kt:46)");
            }
            ButtonKt.VButton(StringResources_androidKt.stringResource(R.string.ttp_continue, $composer, 0), null, false, false, this.onContinue, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * The runtime calls this entry point. It unboxes the change flags from a Number, delegates to
     * the typed overload and returns Unit.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
