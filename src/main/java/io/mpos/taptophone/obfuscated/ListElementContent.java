/*
 * Composable content for one selectable list element: it draws a radio button that reflects
 * selected and, when clicked, passes label to onSelected only while enabled is true. The click
 * handler is stored by the composer and rebuilt only when enabled, onSelected or label changes, so
 * recompositions with the same inputs reuse one Function0.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.component.input.RadioButtonKt;

public final class ListElementContent implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onSelected;
    public final String label;

    public ListElementContent(boolean selected, boolean enabled, Function1 onSelected, String label) {
        this.selected = selected;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.label = label;
    }

    // Forwards the label to the selection callback only while the element is enabled.
    public static final Unit selectIfEnabled(boolean enabled, Function1 onSelected, String label) {
        if (enabled) {
            onSelected.invoke(label);
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Runs the body unless the low two bits of i equal 2 while the composer can skip, in which
        // case nothing changed and skipToGroupEnd reuses the earlier output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-819482185, i, -1, "io.mpos.taptophone.internal.enrollment.deviceselection.ListElement.<anonymous> (DeviceList.kt:169)");
            }
            boolean z = this.selected;
            composer.startReplaceGroup(-98399910);
            // The non-short-circuit | makes all three changed calls run on every pass; each one
            // records a slot in order, and skipping one would misalign later slots.
            boolean changed = composer.changed(this.enabled) | composer.changed(this.onSelected) | composer.changed(this.label);
            boolean enabled = this.enabled;
            Function1 onSelected = this.onSelected;
            String label = this.label;
            Object rememberedValue = composer.rememberedValue();
            // A new handler is built on first composition, when the slot is empty, or after any
            // tracked input changed; otherwise the stored one is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Captures local copies instead of this, so the handler depends only on the three
                // values checked above.
                rememberedValue = (Function0) () -> selectIfEnabled(enabled, onSelected, label);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Also passes enabled to the button, so the control looks disabled in the same cases
            // where the click is ignored.
            RadioButtonKt.VRadioButton_au3_HiA(z, onClick, null, this.enabled, null, null, 0.0f, composer, 0, 116);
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
