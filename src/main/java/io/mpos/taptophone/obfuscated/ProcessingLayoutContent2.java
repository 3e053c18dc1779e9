/*
 * Content of the base layout used by ProcessingLayout: it places the processing content, built
 * from a title string resource and an optional description resource, inside a centered container.
 * The typed invoke checks the change flags and either skips or composes VCenteredContent with a
 * remembered inner lambda that wraps ProcessingLayoutContent. The Function2 bridge unboxes the
 * arguments and forwards them.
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

public final class ProcessingLayoutContent2 implements Function2 {
    public final int titleRes;
    /**
     * Description string resource id; null passes no description on to the content.
     */
    public final Integer descriptionRes;

    public ProcessingLayoutContent2(int titleRes, Integer descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips only when bits 0-1 of the flags equal 2 (unchanged) and the composer permits
        // skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-699744656, i, -1, "io.mpos.taptophone.internal.enrollment.ProcessingLayout.<anonymous> (ProcessingLayout.kt:27)");
            }
            // rememberComposableLambda keeps one lambda object across recompositions and updates
            // it with the current title and description. Default mask 15 lets VCenteredContent use
            // its own values for the first four parameters, which are passed as null or 0.
            CenteredContentKt.VCenteredContent_JkgoBcI(null, 0.0f, null, 0.0f, ComposableLambdaKt.rememberComposableLambda(1441350016, true, new ProcessingLayoutContent(this.titleRes, this.descriptionRes), composer, 54), composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
