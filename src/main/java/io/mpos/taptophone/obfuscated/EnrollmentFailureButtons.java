/*
 * Emits up to two buttons: a retry button only when state.retryable is true, then an outlined
 * close button that is always present. Button labels are read from string resources during
 * composition, and each button invokes the matching callback passed to the constructor. The
 * generic invoke unboxes its arguments and delegates to the typed one.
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

import mpos.android.designsystem.component.button.ButtonKt;
import mpos.android.designsystem.component.button.OutlinedButtonKt;

public final class EnrollmentFailureButtons implements Function2 {
    /**
     * Only its retryable flag is read, once per composition, and a changed flag adds or removes
     * the retry button on the next run.
     */
    public final EnrollmentFailureState state;
    public final Function0 onRetry;
    public final Function0 onClose;

    public EnrollmentFailureButtons(EnrollmentFailureState state,
                                    Function0 onRetry,
                                    Function0 onClose) {
        this.state = state;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2086603422,
                        changed,
                        -1,
                        "io.mpos.taptophone.internal.enrollment.EnrollmentFailureLayout.<anonymous> (EnrollmentFailureLayout.kt:181)"
                );
            }

            // Retry button only when the state allows a retry
            composer.startReplaceGroup(1341490813);
            if (state.retryable) {
                ButtonKt.VButton(
                        StringResources_androidKt.stringResource(R.string.ttp_retry, composer, 0),
                        null,
                        false,
                        false,
                        onRetry,
                        composer,
                        0,
                        14
                );
            }
            // Ending the group before the close button keeps that button outside the conditional
            // group, so its slot position is the same whether or not retry is shown. Without the
            // group, a change in retryable could misalign the slots that follow.
            composer.endReplaceGroup();

            // Close button
            OutlinedButtonKt.VOutlinedButton(
                    StringResources_androidKt.stringResource(R.string.ttp_close, composer, 0),
                    null,
                    false,
                    false,
                    onClose,
                    composer,
                    0,
                    14
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
