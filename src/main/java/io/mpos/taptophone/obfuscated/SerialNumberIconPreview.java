/*
 * Stateless composable singleton that draws the outlined Numbers icon from the Material icon set.
 * It passes a null content description, so accessibility services treat the icon as decorative.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.NumbersKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SerialNumberIconPreview implements Function2 {
    public static final SerialNumberIconPreview INSTANCE = new SerialNumberIconPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i2) {
        // The icon has no inputs. So when the low two changed bits equal 2 and the composer allows
        // skipping, the previous output is kept.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while tracing is active. Each start is matched by the
            // traceEventEnd after the icon.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1322075273, i2, -1, "io.mpos.taptophone.internal.enrollment.serialinput.ComposableSingletons$SerialNumberTextFieldKt.lambda-1.<anonymous> (SerialNumberTextField.kt:27)");
            }
            IconKt.Icon_ww6aTOc(NumbersKt.getNumbers(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
