/*
 * Renders EnrollmentFailureLayout with a fixed sample failure: a missing hardware keystore error
 * with step and code strings, stamped with the current time. All three callbacks it passes do
 * nothing, so the layout can be shown without any enrollment logic behind it. Each callback
 * captures nothing, so it is remembered once per group and never rebuilt. INSTANCE is the block
 * that EnrollmentComposableSingletons wraps.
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

public final class FailureLayoutPreviewLambda
        implements Function2 {
    /**
     * Single shared instance. It has no fields, so one object serves every composition.
     */
    public static final FailureLayoutPreviewLambda INSTANCE = new FailureLayoutPreviewLambda();

    /**
     * No-op retry handler. It accepts the Boolean argument and ignores it.
     */
    public static final Unit invoke$lambda$0(boolean it) {
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$1() {
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$2() {
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable") @Composable
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-685592599, $changed, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentFailureLayoutKt.lambda-3.<anonymous> (EnrollmentFailureLayout.kt:262)");
            }

            EnrollmentErrorType type = EnrollmentErrorType.InternalHardwareKeystoreNotPresentOnDevice.INSTANCE;
            // Zeroing the nanoseconds drops fractions of a second, so Instant.toString prints
            // whole seconds, such as 10:15:30Z instead of 10:15:30.123Z. The value is taken again
            // on every composition.
            String timestamp = Instant.now().with(ChronoField.NANO_OF_SECOND, 0L).toString();
            // The sample state pairs the keystore error type with its step and code strings. The
            // remaining parameters are null or false.
            EnrollmentFailureState state = new EnrollmentFailureState(type, "GENERATE_DEVICE_CERTS", null, timestamp, null, "VAC_HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE", false, null, 212);

            $composer.startReplaceGroup(-1865176134);
            Object value$iv = $composer.rememberedValue();
            // There are no inputs to compare. The handler is created only while the slot is Empty,
            // on first composition, and reused afterwards.
            if (value$iv == Composer.Companion.getEmpty()) {
                // Adapts the Boolean callback to Function1 by unboxing the argument before the
                // no-op call.
                value$iv = (Function1) (v -> invoke$lambda$0(((Boolean) v).booleanValue()));
                $composer.updateRememberedValue(value$iv);
            }
            Function1 onRetry = (Function1)value$iv;
            $composer.endReplaceGroup();

            // Each callback has its own replace group with a distinct key, so the three cached
            // values occupy separate slots.
            $composer.startReplaceGroup(-1865175430);
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = (Function0)() -> invoke$lambda$1();
                $composer.updateRememberedValue(value$iv2);
            }
            Function0 onShowDetails = (Function0)value$iv2;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-1865174726);
            Object value$iv3 = $composer.rememberedValue();
            if (value$iv3 == Composer.Companion.getEmpty()) {
                value$iv3 = (Function0)() -> invoke$lambda$2();
                $composer.updateRememberedValue(value$iv3);
            }
            Function0 onSaveLog = (Function0)value$iv3;
            $composer.endReplaceGroup();

            // Compared with NetworkErrorPreviewLambda, the two boolean arguments are swapped: true
            // then false here, false then true there.
            EnrollmentFailureLayoutKt.EnrollmentFailureLayout(state, true, onRetry, onShowDetails, onSaveLog, false, $composer, 28080, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Generic bridge that unboxes the change flags and calls the typed composable overload.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
