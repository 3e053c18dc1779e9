/*
 * Composable wrapper that runs a stored content lambda with the current composer. It skips when
 * the caller reports no changes and records trace events only while tracing is active.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TapToPhoneThemeContent implements Function2 {
    public final Function2 content;

    public TapToPhoneThemeContent(Function2 content) {
        this.content = content;
    }

    @Composable
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-269014631, i, -1, "io.mpos.taptophone.internal.ui.TapToPhoneTheme.<anonymous> (TapToPhoneTheme.kt:20)");
        }
        // Passes 0 as the flags, so the inner content gets no change information from this wrapper
        // and makes its own skip decision.
        this.content.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic Function2 entry: casts the composer, unboxes the flags, delegates, and returns
        // Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
