/*
 * Composable that draws a drawable resource in a 150 dp square clipped to rounded corners, with
 * its content description taken from a string resource and a test tag attached. It follows the
 * restart-group protocol. It opens a group, then either emits the image or skips it, then closes
 * the group. If the runtime keeps a scope, it registers a lambda so it can re-run this function on
 * its own.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import io.mpos.taptophone.R;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public abstract class MpocAppIconKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void MpocAppIcon(@Nullable Composer composer, int i2) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1420987185);
        // If i2 is 0 and the composer allows skipping, the image is not emitted again. Any nonzero
        // flag forces the body to run.
        if (i2 != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1420987185, i2, -1, "io.mpos.taptophone.internal.enrollment.mpoc.MpocAppIcon (MpocAppIcon.kt:15)");
            }
            // A 100 dp corner radius on a 150 dp square is more than half the side, so Compose
            // clamps it to 75 dp and the clip becomes a circle.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_launcher_contactless_ready_foreground, composerStartRestartGroup, 0), StringResources_androidKt.stringResource(R.string.ttp_open_settings_app, composerStartRestartGroup, 0), TestTagKt.testTag(ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(150)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(100))), "EnrollmentMpocAppCheckLayout_MpocAppIcon"), null, null, 0.0f, null, composerStartRestartGroup, Painter.$stable, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null result means the runtime keeps no restart scope, so no restart lambda is
        // registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The lambda unboxes the Integer and passes the original i2 to recompose.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, force) -> recompose(i2, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Re-enters MpocAppIcon for a restart. OR-ing 1 into the flags means that even with i2 = 0 the
     * value passed on is nonzero, so the skip check at the top fails and the image is drawn.
     */
    public static final Unit recompose(int i2, Composer composer, int force) {
        MpocAppIcon(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }
}
