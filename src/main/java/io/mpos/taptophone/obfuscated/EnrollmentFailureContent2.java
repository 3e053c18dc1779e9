/*
 * Wraps the failure content in a vertically centered container that uses the design system's
 * container spacing. On each run it forwards all six captured values unchanged into a new
 * EnrollmentFailureContent and hands that to rememberComposableLambda. That call keeps one lambda
 * object for this call site and updates its body, so the centered layout gets a stable content
 * lambda that still sees current values.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.layout.CenteredContentKt;
import mpos.android.designsystem.theme.DefaultDimensions$SPACING;

public final class EnrollmentFailureContent2 implements Function2 {
    public final EnrollmentFailureState enrollmentState;
    /**
     * The three flags are only passed through here, and what they do is decided by
     * EnrollmentFailureContent.
     */
    public final boolean showRetry;
    public final boolean showSerialNumberError;
    /**
     * Forwarded unchanged; this class never calls it itself.
     */
    public final Function1 onAction;
    public final boolean isError;
    /**
     * Passed on by reference, so the inner content reads and writes the same state object the
     * caller created, and the caller sees any expansion changes made there.
     */
    public final MutableState expandedState;

    public EnrollmentFailureContent2(EnrollmentFailureState enrollmentState,
                                     boolean showRetry,
                                     boolean showSerialNumberError,
                                     Function1 onAction,
                                     boolean isError,
                                     MutableState expandedState) {
        this.enrollmentState = enrollmentState;
        this.showRetry = showRetry;
        this.showSerialNumberError = showSerialNumberError;
        this.onAction = onAction;
        this.isError = isError;
        this.expandedState = expandedState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When changed & 3 is 2 and the composer permits skipping, the whole body is skipped,
        // including rebuilding the inner content object.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1049486845,
                        changed,
                        -1,
                        "io.mpos.taptophone.internal.enrollment.EnrollmentFailureLayout.<anonymous> (EnrollmentFailureLayout.kt:63)"
                );
            }
            float container_D9Ej5fM = DefaultDimensions$SPACING.INSTANCE.getContainer_D9Ej5fM();
            // Key 597169427 identifies this remembered lambda. A new EnrollmentFailureContent is
            // created on every run, but the remembered wrapper object is reused.
            Function2 content = ComposableLambdaKt.rememberComposableLambda(
                    597169427,
                    true,
                    new EnrollmentFailureContent(
                            this.enrollmentState,
                            this.showRetry,
                            this.showSerialNumberError,
                            this.onAction,
                            this.isError,
                            this.expandedState
                    ),
                    composer,
                    54
            );
            CenteredContentKt.VCenteredContent_JkgoBcI(
                    null,
                    0.0F,
                    null,
                    container_D9Ej5fM,
                    content,
                    composer,
                    24576,
                    7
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
