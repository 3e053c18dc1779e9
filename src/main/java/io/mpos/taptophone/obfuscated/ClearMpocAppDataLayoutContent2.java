/*
 * Composable lambda body that draws one button labelled with the open-settings string. Tapping the
 * button hands an app-details settings intent to the stored activity-result launcher.
 * invoke(Composer, int) does the drawing, and the two-argument Function2 invoke unboxes its
 * arguments and forwards to it. The click callback is remembered in the composition and rebuilt
 * only when the launcher instance changes, so recompositions reuse the same lambda.
 */
package io.mpos.taptophone.obfuscated;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.component.button.ButtonKt;

public final class ClearMpocAppDataLayoutContent2 implements Function2 {
    /**
     * Launcher that starts the settings screen. Its identity decides whether the remembered click
     * lambda is rebuilt, and results go to whatever callback it was registered with.
     */
    public final ManagedActivityResultLauncher launcher;

    public ClearMpocAppDataLayoutContent2(ManagedActivityResultLauncher managedActivityResultLauncher) {
        this.launcher = managedActivityResultLauncher;
    }

    // Opens the system app-details settings screen of the MPoC kernel app
    public static final Unit openAppSettings(ManagedActivityResultLauncher managedActivityResultLauncher) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI selects which app's details page the settings screen opens; without it
        // the action has no target app.
        intent.setData(Uri.parse("package:com.visa.kic.app.kernel"));
        managedActivityResultLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Bits 0-1 of i hold the change flags, and the value 2 means nothing changed. The body is
        // skipped only when that holds and the composer allows skipping; for example, i = 2 with
        // skipping on goes to skipToGroupEnd.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(218301955, i, -1, "io.mpos.taptophone.internal.enrollment.mpoc.ClearMpocAppDataLayout.<anonymous> (ClearMpocAppDataLayout.kt:47)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.ttp_open_settings_app, composer, 0);
            // The replace group keeps the remembered slot at a stable position, so rememberedValue
            // reads what the previous composition stored.
            composer.startReplaceGroup(179923989);
            boolean changedInstance = composer.changedInstance(this.launcher);
            ManagedActivityResultLauncher managedActivityResultLauncher = this.launcher;
            Object rememberedValue = composer.rememberedValue();
            // An empty slot (first composition) or a different launcher builds a new click lambda;
            // otherwise the stored lambda is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> openAppSettings(managedActivityResultLauncher);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The default mask 14 (bits 1 to 3) makes VButton use its own defaults for the
            // modifier and the two boolean arguments instead of the null and false values passed
            // here.
            ButtonKt.VButton(stringResource, (Modifier) null, false, false, (Function0) rememberedValue, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Entry point the composition calls; it unboxes the change flags and delegates to the
        // typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
