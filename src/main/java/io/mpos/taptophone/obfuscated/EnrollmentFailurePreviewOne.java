/*
 * Stateless composable singleton that shows the enrollment failure layout with fixed data: a
 * network error for the REGISTER_DEVICE step, with the remaining optional values passed as null.
 * It also passes three callbacks that do nothing, for checked changes and the two actions. Each
 * callback is created once inside its own replace group and kept in the composer. Later
 * compositions therefore pass the very same instances.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.mpos.taptophone.EnrollmentErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentFailurePreviewOne implements Function2 {
    /**
     * The class has no fields, so this one object serves every composition.
     */
    public static final EnrollmentFailurePreviewOne INSTANCE = new EnrollmentFailurePreviewOne();

    /**
     * Ignores the flag and returns Unit; it is used as the checked-change handler.
     */
    public static final Unit ignoreCheckedChange(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no effect; it is passed as the first Function0 argument of the layout.
     */
    public static final Unit ignoreFirstAction() {
        return Unit.INSTANCE;
    }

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
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-788586110, i2, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentFailureLayoutKt.lambda-1.<anonymous> (EnrollmentFailureLayout.kt:228)");
            }
            // The last argument, 188, is binary 10111100. Its set bits, at positions 2 to 5 and 7,
            // are exactly the argument positions passed as null.
            EnrollmentFailureState enrollmentFailureState = new EnrollmentFailureState(EnrollmentErrorType.NetworkError.INSTANCE, "REGISTER_DEVICE", null, null, null, null, true, null, 188);
            // On the first composition the slot is empty, so the lambda is created and stored.
            // Every later pass reads the stored object back instead of allocating a new one.
            composer.startReplaceGroup(-585352584);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function1) checked -> ignoreCheckedChange(((Boolean) checked).booleanValue());
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // The same remember pattern applies to the first action. Without it the layout would
            // get a different lambda instance on every pass.
            composer.startReplaceGroup(-585351880);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = (Function0) EnrollmentFailurePreviewOne::ignoreFirstAction;
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-585351176);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = (Function0) EnrollmentFailurePreviewOne::ignoreSecondAction;
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            // Passes false as the second argument, where the second preview passes true, so the
            // two previews together cover both values.
            EnrollmentFailureLayoutKt.EnrollmentFailureLayout(enrollmentFailureState, false, (Function1) objRememberedValue, (Function0) objRememberedValue2, (Function0) objRememberedValue3, false, composer, 28080, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
