/*
 * Draws the choice between enrolling a new device and using an existing one. There is a primary
 * VButton and an outlined secondary button, each labelled from a string resource and given a test
 * tag. The two click handlers wrap the stored callbacks and are remembered in separate replace
 * groups. Each is rebuilt only when its own callback changes, so recompositions pass the same
 * handler instances to the buttons.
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

import mpos.android.designsystem.component.button.ButtonKt;
import mpos.android.designsystem.component.button.OutlinedButtonKt;

public final class EnrollmentTypeButtonsLambda
        implements Function2 {
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSecondaryClick;

    public EnrollmentTypeButtonsLambda(Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick) {
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    /**
     * Takes the callback as a parameter so the cached handler built below captures only that
     * callback, not this object.
     */
    public static final Unit invoke$lambda$0(Function0<Unit> $onPrimaryClick) {
        $onPrimaryClick.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$1(Function0<Unit> $onSecondaryClick) {
        $onSecondaryClick.invoke();
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable") @Composable
    public final void invoke(Composer $composer, int $changed) {
        // Skips the whole group when the caller reports no change and the composer is skipping.
        // Otherwise both buttons are emitted again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1210479196, $changed, -1, "io.mpos.taptophone.internal.enrollment.EnrollmentTypeSelectionView.<anonymous> (EnrollmentTypeSelectionView.kt:45)");
            }
            String primaryText = StringResources_androidKt.stringResource(R.string.ttp_enroll_new_device_button, $composer, 0);
            // The tag strings are fixed selectors. Any test that finds these buttons by tag
            // depends on them staying exactly as written.
            Modifier primaryTag = TestTagKt.testTag(Modifier.Companion, "EnrollmentTypeSelectionView_button_primary");
            $composer.startReplaceGroup(-755645267);
            // Only the primary callback is compared. On the first composition rememberedValue
            // returns Empty, so the handler is created no matter what changed() reports.
            boolean invalid$iv = $composer.changed(this.onPrimaryClick);
            // A local copy so the lambda captures the callback value, not this instance.
            Function0<Unit> onPrimaryClick = this.onPrimaryClick;
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                Function0 function0 = (Function0)() -> EnrollmentTypeButtonsLambda.invoke$lambda$0(onPrimaryClick);
                $composer.updateRememberedValue(function0);
                value$iv = function0;
            }
            $composer.endReplaceGroup();
            // The primary button gets the tagged modifier and the cached handler. Passing the same
            // handler instance lets the button skip work when nothing else changed.
            ButtonKt.VButton(primaryText, primaryTag, false, false, (Function0)value$iv, $composer, 48, 12);

            String stringResource = StringResources_androidKt.stringResource(R.string.ttp_enroll_existing_device_button, $composer, 0);
            // A second tag keeps the secondary button apart from the primary one in tests.
            Modifier testTag = TestTagKt.testTag(Modifier.Companion, "EnrollmentTypeSelectionView_button_secondary");
            $composer.startReplaceGroup(-755636782);
            // The secondary handler is compared and cached on its own, so changing one callback
            // does not rebuild the other handler.
            boolean invalid$iv2 = $composer.changed(this.onSecondaryClick);
            Function0<Unit> onSecondaryClick = this.onSecondaryClick;
            Object value$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                Function0 function02 = (Function0)() -> EnrollmentTypeButtonsLambda.invoke$lambda$1(onSecondaryClick);
                $composer.updateRememberedValue(function02);
                value$iv2 = function02;
            }
            $composer.endReplaceGroup();
            // The outlined button is drawn after the primary one, so it follows it in the layout's
            // emission order.
            OutlinedButtonKt.VOutlinedButton(stringResource, testTag, false, false, (Function0)value$iv2, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Generic bridge used by the runtime. It unboxes the change flags and delegates to the typed
     * overload.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
