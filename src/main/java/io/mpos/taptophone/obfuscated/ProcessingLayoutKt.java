/*
 * Composables for the enrollment processing screen. ProcessingLayout wraps a title and an optional
 * description in the base layout, CommonProcessingLayout fixes both to the enrollment-in-progress
 * strings, and two previews show the screen with and without a description. Each composable opens
 * a restart group, decides from its change flags whether to skip, and on exit registers an update
 * lambda. The update* helpers are those lambdas: they run the composable again with bit 0 forced
 * on so it cannot skip. A default mask in i3 lets callers omit the description.
 */
package io.mpos.taptophone.obfuscated;

import androidx.annotation.StringRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.layout.BaseLayoutKt;
import mpos.android.designsystem.preview.PaxPreview;
import mpos.android.designsystem.preview.content.SystemInterfaceKt;

import org.jetbrains.annotations.Nullable;

public abstract class ProcessingLayoutKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ProcessingLayout(@StringRes int i, @StringRes @Nullable Integer num, @Nullable Composer composer, int i2, int i3) {
        Composer startRestartGroup = composer.startRestartGroup(-672679510);
        // Compose change flags for the title (bits 1-3) and the description (bits 4-6)
        int i4;
        // Bit 0 of i3 marks the title as defaulted, which counts as static (6). Otherwise, unless
        // the caller already supplied flags for it, changed(i) yields 4 when the value differs
        // from the last composition and 2 when it is the same.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i4 = i2 | (startRestartGroup.changed(i) ? 4 : 2);
        } else {
            i4 = i2;
        }
        // i5 is non-zero when the description is defaulted; it is checked again below to
        // substitute null.
        int i5 = i3 & 2;
        if (i5 != 0) {
            i4 |= 0x30;
        } else if ((i2 & 0x30) == 0) {
            // Uses the same scheme as the title, shifted by three bits: 32 for changed, 16 for
            // same and 0x30 for static.
            i4 |= startRestartGroup.changed(num) ? 32 : 16;
        }
        // Mask 0x13 checks the force bit 0 together with the same-or-static bits of both
        // parameters. Example: title same (2) and description same (16) give 18, so the body is
        // skipped. A changed title gives 4|16 = 20, masked to 16, and a forced run gives 19, so
        // both compose.
        if ((i4 & 0x13) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // A defaulted description resolves to null, so the layout shows only the title.
            if (i5 != 0) {
                num = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-672679510, i4, -1, "io.mpos.taptophone.internal.enrollment.ProcessingLayout (ProcessingLayout.kt:24)");
            }
            // VBaseLayout receives a lambda remembered under a fixed key and updated with the
            // current title and description. Flag 6 marks that content argument static, and
            // default mask 2 leaves the layout's second parameter at its own default.
            BaseLayoutKt.VBaseLayout((Function2) ComposableLambdaKt.rememberComposableLambda(-699744656, true, new ProcessingLayoutContent2(i, num), startRestartGroup, 54), null, startRestartGroup, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the registered
        // lambda runs this composable again on recomposition.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The parameter is reassigned above, so a Java lambda cannot capture it; this copies
            // it into a final local.
            final Integer num2 = num;
            endRestartGroup.updateScope((composer2, num3) -> updateProcessingLayout(i, num2, i2, i3, (Composer) composer2, ((Integer) num3).intValue()));
        }
    }

    @PaxPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void ProcessingLayoutPreview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-876752844);
        // Previews take no parameters, so i == 0 (no force bit) with skipping allowed means
        // nothing can have changed.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-876752844, i, -1, "io.mpos.taptophone.internal.enrollment.ProcessingLayoutPreview (ProcessingLayout.kt:59)");
            }
            // Draws the full preview lambda inside the system interface frame. Flag 48 marks the
            // lambda argument static, and mask 1 leaves the first parameter at its default.
            SystemInterfaceKt.SystemInterface(false, (Function2) ProcessingLayoutPreviews.processingLayoutPreview, startRestartGroup, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, num) -> updateProcessingLayoutPreview(i, (Composer) composer2, (Integer) num));
        }
    }

    @PaxPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void ProcessingLayoutNoDescriptionPreview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1226712879);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1226712879, i, -1, "io.mpos.taptophone.internal.enrollment.ProcessingLayoutNoDescriptionPreview (ProcessingLayout.kt:68)");
            }
            // Same frame and flags as the full preview, but it draws the title-only lambda.
            SystemInterfaceKt.SystemInterface(false, (Function2) ProcessingLayoutPreviews.processingLayoutNoDescriptionPreview, startRestartGroup, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, num) -> updateProcessingLayoutNoDescriptionPreview(i, (Composer) composer2, (Integer) num));
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CommonProcessingLayout(@Nullable Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1298004275);
        // Composes unless there are no flags and skipping is allowed, as in the previews.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1298004275, i, -1, "io.mpos.taptophone.internal.enrollment.CommonProcessingLayout (ProcessingLayout.kt:50)");
            }
            // Both resources are passed explicitly with default mask 0, so the description is
            // shown.
            ProcessingLayout(R.string.ttp_enroll_in_progress_title, Integer.valueOf(R.string.ttp_enroll_in_progress_msg), startRestartGroup, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, num) -> updateCommonProcessingLayout(i, (Composer) composer2, ((Integer) num).intValue()));
        }
    }

    /**
     * Restart helper. i2 | 1 sets the force bit so the rerun cannot skip, updateChangedFlags turns
     * the recorded flags into ones that are valid for a restart, and i3 is passed unchanged so
     * omitted parameters stay omitted.
     */
    public static final Unit updateProcessingLayout(int i, Integer num, int i2, int i3, Composer composer, int i4) {
        ProcessingLayout(i, num, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for CommonProcessingLayout; it forces a rerun by setting bit 0 of the saved
     * flags.
     */
    public static final Unit updateCommonProcessingLayout(int i, Composer composer, int i2) {
        CommonProcessingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the full preview, using the same force-bit handling.
     */
    public static final Unit updateProcessingLayoutPreview(int i, Composer composer, int i2) {
        ProcessingLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the title-only preview, using the same force-bit handling.
     */
    public static final Unit updateProcessingLayoutNoDescriptionPreview(int i, Composer composer, int i2) {
        ProcessingLayoutNoDescriptionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
