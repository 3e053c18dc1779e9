/*
 * Singleton composable that places EnrollmentMpocAppCheckComposables.lambda1Content inside
 * VCenteredContent with the design system's container spacing, skipping its body when the caller
 * reports no changes.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.layout.CenteredContentKt;
import mpos.android.designsystem.theme.DefaultDimensions$SPACING;

public final class MpocCenteredContentLambda implements Function2 {
    public static final MpocCenteredContentLambda INSTANCE = new MpocCenteredContentLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i equal 2 and the composer allows skipping;
        // otherwise it redraws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by isTraceInProgress, so no trace events are
            // emitted while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-620405853, i, -1, "io.mpos.taptophone.internal.enrollment.mpoc.ComposableSingletons$EnrollmentMpocAppCheckLayoutKt.lambda-2.<anonymous> (EnrollmentMpocAppCheckLayout.kt:24)");
            }
            // Reads the container spacing on each run of the body and hands it to VCenteredContent
            // together with lambda1Content.
            float container_D9Ej5fM = DefaultDimensions$SPACING.INSTANCE.getContainer_D9Ej5fM();
            EnrollmentMpocAppCheckComposables.INSTANCE.getClass();
            CenteredContentKt.VCenteredContent_JkgoBcI(null, 0.0f, null, container_D9Ej5fM, EnrollmentMpocAppCheckComposables.lambda1Content, composer, 24576, 7);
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
