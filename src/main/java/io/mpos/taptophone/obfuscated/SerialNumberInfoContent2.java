/*
 * Draws a vertically centered block whose content shows the given serialNumber through
 * SerialNumberInfoContent. It passes 0 where the other centered calls here pass the container
 * spacing value. On each run a new SerialNumberInfoContent holding the current serial number is
 * handed to rememberComposableLambda, which keeps one lambda object for this call site under key
 * -330920335. The generic invoke unboxes its arguments and delegates to the typed one.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.layout.CenteredContentKt;

public final class SerialNumberInfoContent2 implements Function2 {
    /**
     * Captured at construction and forwarded unchanged to the inner content on every run.
     */
    public final String serialNumber;

    public SerialNumberInfoContent2(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When changed & 3 is 2 and the composer is skipping, the block is left untouched.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        206606209,
                        changed,
                        -1,
                        "io.mpos.taptophone.internal.enrollment.SerialNumberInfoView.<anonymous> (SerialNumberInfoView.kt:50)"
                );
            }
            CenteredContentKt.VCenteredContent_JkgoBcI(
                    null,
                    0.0F,
                    null,
                    0.0F,
                    ComposableLambdaKt.rememberComposableLambda(
                            -330920335,
                            true,
                            new SerialNumberInfoContent(this.serialNumber),
                            composer,
                            54
                    ),
                    composer,
                    24576,
                    15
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
