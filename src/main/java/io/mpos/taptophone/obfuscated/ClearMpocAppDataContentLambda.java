/*
 * Draws a vertically centered block using the design system's container spacing, with the shared
 * firstLambda as its content. The typed invoke does the work, and the generic invoke only unboxes
 * its arguments for callers that hold the object as a Function2.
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

public final class ClearMpocAppDataContentLambda implements Function2 {
    public static final ClearMpocAppDataContentLambda INSTANCE = new ClearMpocAppDataContentLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2, nothing relevant changed, and the body is
        // skipped only if the composer also allows skipping. Any other value, such as changed 0 or
        // 1, runs the body again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1974211838,
                        changed,
                        -1,
                        "io.mpos.taptophone.internal.enrollment.mpoc.ComposableSingletons$ClearMpocAppDataLayoutKt.lambda-2.<anonymous> (ClearMpocAppDataLayout.kt:32)"
                );
            }
            float container_D9Ej5fM = DefaultDimensions$SPACING.INSTANCE.getContainer_D9Ej5fM();
            CenteredContentKt.VCenteredContent_JkgoBcI(
                    null,
                    0.0F,
                    null,
                    container_D9Ej5fM,
                    ClearMpocAppDataComposables.firstLambda,
                    composer,
                    24576,
                    7
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only on a skip, this moves the composer past this group so the content
            // emitted earlier stays in place.
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
