/*
 * Composable function object, exposed through INSTANCE, that draws the enrollment type selection
 * screen. The two-argument invoke unboxes the change mask and hands it to the typed invoke. The
 * typed invoke either skips, or stores two callbacks in the composer's slots and passes them to
 * EnrollmentTypeSelectionView.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders EnrollmentTypeSelectionView with two callbacks that do nothing and the
 * DeviceManufacturer object.
 */
public final class EnrollmentTypeSelectionLambda implements Function2 {
    /**
     * Shared instance. EnrollmentTypeSelectionLambdas wraps it in a composable lambda whose key
     * matches the trace key used below.
     */
    public static final EnrollmentTypeSelectionLambda INSTANCE = new EnrollmentTypeSelectionLambda();

    public EnrollmentTypeSelectionLambda() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer is skipping, nothing is drawn
        // and skipToGroupEnd keeps the previous output.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1486665054, $changed, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentTypeSelectionViewKt.lambda-1.<anonymous> (EnrollmentTypeSelectionView.kt:62)");
            }
            $composer.startReplaceGroup(1719915765);
            Object rememberedValue = $composer.rememberedValue();
            // The callback is stored only on the first composition. Later passes read back the
            // same object, so the view receives an unchanged argument.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) EnrollmentTypeSelectionLambda::invoke$lambda$1$lambda$0;
                $composer.updateRememberedValue(rememberedValue);
            }
            Function0 function03 = (Function0) rememberedValue;
            $composer.endReplaceGroup();
            // A separate replace group keeps the second remembered callback in its own slot, apart
            // from the first.
            $composer.startReplaceGroup(1719915893);
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) EnrollmentTypeSelectionLambda::invoke$lambda$2$lambda$1;
                $composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            $composer.endReplaceGroup();
            EnrollmentTypeSelectionViewKtKt.EnrollmentTypeSelectionView(function03, function04, DeviceManufacturer.INSTANCE, $composer, 54);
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

    public static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }
}
