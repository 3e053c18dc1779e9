/*
 * Stateless composable singleton that shows the enrollment failure layout for a network error on
 * the REGISTER_DEVICE step. Unlike the first preview, it also fills in a fixed identifier string
 * and the current time, and it passes true as the layout's second argument. The checked-change
 * handler and the two action callbacks do nothing and are remembered once per call site.
 * Recompositions therefore hand the layout the same instances.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.mpos.taptophone.EnrollmentErrorType;

import java.time.Instant;
import java.time.temporal.ChronoField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentFailurePreviewTwo implements Function2 {
    /**
     * The class has no fields, so a single shared object is enough.
     */
    public static final EnrollmentFailurePreviewTwo INSTANCE = new EnrollmentFailurePreviewTwo();

    /**
     * Ignores the flag and returns Unit; it is used as the checked-change handler.
     */
    public static final Unit ignoreCheckedChange(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no effect; it is used as the first action.
     */
    public static final Unit ignoreFirstAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no effect; it is used as the second action.
     */
    public static final Unit ignoreSecondAction() {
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
        // The body is skipped when the low two changed bits equal 2 and the composer allows
        // skipping.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1811900710, i2, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentFailureLayoutKt.lambda-2.<anonymous> (EnrollmentFailureLayout.kt:244)");
            }
            // Clearing the nanoseconds makes Instant.toString print whole seconds followed by Z,
            // with no fractional part. The state is built inline, so each recomposition reads the
            // clock again. The final 176 is binary 10110000, whose set bits at positions 4, 5 and
            // 7 match the arguments still passed as null.
            EnrollmentFailureState enrollmentFailureState = new EnrollmentFailureState(EnrollmentErrorType.NetworkError.INSTANCE, "REGISTER_DEVICE", "9861f7f5-9719-49c9-b5af-70ccf4e39929", Instant.now().with(ChronoField.NANO_OF_SECOND, 0L).toString(), null, null, true, null, 176);
            // The slot is empty only on the first composition, so the lambda is stored then and
            // read back afterwards.
            composer.startReplaceGroup(922219001);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function1) checked -> ignoreCheckedChange(((Boolean) checked).booleanValue());
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(922219705);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = (Function0) EnrollmentFailurePreviewTwo::ignoreFirstAction;
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(922220409);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = (Function0) EnrollmentFailurePreviewTwo::ignoreSecondAction;
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            // The true in second position is what separates this preview's output from the first
            // one's.
            EnrollmentFailureLayoutKt.EnrollmentFailureLayout(enrollmentFailureState, true, (Function1) objRememberedValue, (Function0) objRememberedValue2, (Function0) objRememberedValue3, false, composer, 28080, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
