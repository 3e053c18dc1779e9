/*
 * Renders EnrollmentFailureLayout with a fixed sample network error during device registration.
 * The sample has no timestamp and carries a sample identifier string. Its retry, details and
 * save-log callbacks do nothing. Each is cached in its own replace group the first time and reused
 * afterwards, since none captures any value. INSTANCE is the block that
 * EnrollmentComposableSingletons wraps.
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

public final class NetworkErrorPreviewLambda
        implements Function2 {
    /**
     * Single shared instance. The class holds no fields, so one object is enough.
     */
    public static final NetworkErrorPreviewLambda INSTANCE = new NetworkErrorPreviewLambda();

    /**
     * No-op retry handler that ignores its Boolean argument.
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
        // Skips the group when the caller reports no change and the composer is skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(926040063, $changed, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentFailureLayoutKt.lambda-4.<anonymous> (EnrollmentFailureLayout.kt:279)");
            }

            EnrollmentErrorType type = EnrollmentErrorType.NetworkError.INSTANCE;
            // Unlike the keystore sample, this state sets the boolean flag to true and fills the
            // final string argument, leaving the timestamp null.
            EnrollmentFailureState state = new EnrollmentFailureState(type, "REGISTER_DEVICE", null, null, null, null, true, "AJI4V98UIL", 60);

            $composer.startReplaceGroup(-357607845);
            // rememberedValue is Empty only when nothing is cached yet. The handler is then stored
            // once and returned unchanged on later compositions.
            Object value$iv = $composer.rememberedValue();
            if (value$iv == Composer.Companion.getEmpty()) {
                // Unboxes the Boolean before calling the no-op handler, so the Function1 signature
                // matches.
                value$iv = (Function1) (v -> invoke$lambda$0(((Boolean) v).booleanValue()));
                $composer.updateRememberedValue(value$iv);
            }
            Function1 onRetry = (Function1)value$iv;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-357607141);
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = (Function0)() -> invoke$lambda$1();
                $composer.updateRememberedValue(value$iv2);
            }
            Function0 onShowDetails = (Function0)value$iv2;
            $composer.endReplaceGroup();

            // The third group's distinct key keeps the save-log handler apart from the other two
            // cached values.
            $composer.startReplaceGroup(-357606437);
            Object value$iv3 = $composer.rememberedValue();
            if (value$iv3 == Composer.Companion.getEmpty()) {
                value$iv3 = (Function0)() -> invoke$lambda$2();
                $composer.updateRememberedValue(value$iv3);
            }
            Function0 onSaveLog = (Function0)value$iv3;
            $composer.endReplaceGroup();

            // The two boolean arguments are the reverse of those in FailureLayoutPreviewLambda:
            // false first here, true last.
            EnrollmentFailureLayoutKt.EnrollmentFailureLayout(state, false, onRetry, onShowDetails, onSaveLog, true, $composer, 224688, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Generic bridge that unboxes the change flags and delegates to the typed overload.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
