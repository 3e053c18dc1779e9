/*
 * Singleton composable that places EnrollmentComposables.lambda1Content inside VCenteredContent
 * with the design system's maximum spacing, skipping its body when the caller reports no changes.
 * It follows the same steps as MpocCenteredContentLambda but differs in spacing and content.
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

public final class SuccessCenteredContentLambda implements Function2 {
    public static final SuccessCenteredContentLambda INSTANCE = new SuccessCenteredContentLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Redraws unless the low two bits of i equal 2 while the composer can skip; in that case
        // skipToGroupEnd keeps the earlier output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by isTraceInProgress, so untraced runs emit no
            // events.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-829474758, i, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentSuccessLayoutKt.lambda-2.<anonymous> (EnrollmentSuccessLayout.kt:33)");
            }
            // Maximum spacing is used here, where MpocCenteredContentLambda uses container
            // spacing.
            float maximum_D9Ej5fM = DefaultDimensions$SPACING.INSTANCE.getMaximum_D9Ej5fM();
            EnrollmentComposables.INSTANCE.getClass();
            CenteredContentKt.VCenteredContent_JkgoBcI(null, 0.0f, null, maximum_D9Ej5fM, EnrollmentComposables.lambda1Content, composer, 24576, 7);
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
