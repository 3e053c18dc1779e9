/*
 * Composable content that shows a continue button labelled from the ttp_continue string and tagged
 * for UI tests. The button is enabled only while the captured serial number contains a character
 * that is not whitespace. Its click handler is a remembered wrapper around onContinue. The wrapper
 * is rebuilt only when the composer reports that the callback changed, so the button keeps a
 * stable handler across recompositions.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import mpos.android.designsystem.component.button.ButtonKt;

public final class SerialNumberContinueButton implements Function2 {
    public final String serialNumber;
    public final Function0 onContinue;

    public SerialNumberContinueButton(String serialNumber, Function0 onContinue) {
        this.serialNumber = serialNumber;
        this.onContinue = onContinue;
    }

    /**
     * Calls the callback and returns Unit, giving the button a Function0 built from the captured
     * callback.
     */
    public static final Unit runCallback(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i2) {
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(241430146, i2, -1, "io.mpos.taptophone.internal.enrollment.SerialNumberInfoView.<anonymous> (SerialNumberInfoView.kt:64)");
            }
            String text = StringResources_androidKt.stringResource(R.string.ttp_continue, composer, 0);
            // isBlank is true for empty or all-whitespace text. So "" and "   " disable the
            // button, while " A1" enables it.
            boolean enabled = !StringsKt.isBlank(this.serialNumber);
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "SerialNumberInfoView_continue_button");
            composer.startReplaceGroup(-1310853900);
            // Compares onContinue with the value stored at the last composition. A different
            // callback forces a new wrapper, so clicks never go to an outdated callback.
            boolean changed = composer.changed(this.onContinue);
            // Copied into a local so that the lambda captures only this callback value.
            Function0 callback = this.onContinue;
            Object objRememberedValue = composer.rememberedValue();
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function0) () -> runCallback(callback);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            ButtonKt.VButton(text, modifier, enabled, false, (Function0) objRememberedValue, composer, 48, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
