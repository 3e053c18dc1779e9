/*
 * Draws the continue button as a composable content lambda. It holds the entered serial number and
 * a click callback, enables the button only while the serial number is not blank, and sends taps
 * to the callback. The generic Function2 invoke unpacks the composer and change flags and then
 * calls the typed invoke.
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
import kotlin.text.StringsKt;

import mpos.android.designsystem.component.button.ButtonKt;

public final class ContinueButtonContent implements Function2 {
    public final String serialNumber;
    public final Function0 onContinue;

    public ContinueButtonContent(String serialNumber, Function0 onContinue) {
        this.serialNumber = serialNumber;
        this.onContinue = onContinue;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final Composer composer, final int changed) {
        // Skips the whole group when the low two flag bits equal 2 and the composer allows
        // skipping, so the button from the last composition stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace start and end are each guarded by isTraceInProgress, so the pair is recorded
            // only while tracing is on.
            ComposerKt.traceEventStart(-1650903192, changed, -1, "io.mpos.taptophone.internal.enrollment.serialinput.SerialNumberInputLayoutTemplate.<anonymous> (SerialNumberInputLayout.kt:131)");
        }
        // The enabled flag is recomputed on every composition: "" or "   " disables the button,
        // while "A1" enables it.
        ButtonKt.VButton(StringResources_androidKt.stringResource(R.string.ttp_continue, composer, 0), null, !StringsKt.isBlank(this.serialNumber), false, this.onContinue, composer, 0, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 a Number, or the casts throw ClassCastException; the
        // int value of arg2 becomes the change flags.
        this.invoke((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}
