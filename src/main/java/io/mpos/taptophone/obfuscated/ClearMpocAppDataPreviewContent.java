/*
 * Renders ClearMpocAppDataLayout with a clear callback that does nothing, as the body behind the
 * shared thirdLambda. The no-op is stored in the composer on first composition and read back on
 * later runs, so each later run passes the same callback object to the layout.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearMpocAppDataPreviewContent implements Function2 {
    public static final ClearMpocAppDataPreviewContent INSTANCE = new ClearMpocAppDataPreviewContent();

    /**
     * This is the target of the stored callback: it has no effect and returns Unit, so a clear
     * request here does nothing.
     */
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when changed & 3 is 2 and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2081332601,
                        changed,
                        -1,
                        "io.mpos.taptophone.internal.enrollment.mpoc.ComposableSingletons$ClearMpocAppDataLayoutKt.lambda-3.<anonymous> (ClearMpocAppDataLayout.kt:62)"
                );
            }

            composer.startReplaceGroup(-1512208078);
            Object value = composer.rememberedValue();
            // Empty means nothing is stored yet, as on the first composition, and later runs skip
            // creation and reuse the stored method reference.
            if (value == Composer.Companion.getEmpty()) {
                value = (Function0) ClearMpocAppDataPreviewContent::doNothing;
                composer.updateRememberedValue(value);
            }
            Function0 onClear = (Function0) value;
            composer.endReplaceGroup();

            ClearMpocAppDataLayoutKtKt.ClearMpocAppDataLayout(onClear, null, composer, 6, 2);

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
