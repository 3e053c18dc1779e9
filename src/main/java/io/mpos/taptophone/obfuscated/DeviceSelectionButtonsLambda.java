/*
 * Draws the two actions of device selection: a continue button that reports the selected device
 * name, and an outlined button that starts with a new device. Continue is enabled only when the
 * name is not blank. Each click handler is cached in its own replace group as a remembered value.
 * It is rebuilt only when the values it captures change, so recompositions pass the same handler
 * instance to the button.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import io.mpos.taptophone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import mpos.android.designsystem.component.button.ButtonKt;
import mpos.android.designsystem.component.button.OutlinedButtonKt;

public final class DeviceSelectionButtonsLambda
        implements Function2 {
    public final String selectedDeviceName;
    public final Function1<? super String, Unit> onDeviceSelected;
    public final Function0<Unit> onNewDevice;

    public DeviceSelectionButtonsLambda(String selectedDeviceName, Function1<? super String, Unit> onDeviceSelected, Function0<Unit> onNewDevice) {
        this.selectedDeviceName = selectedDeviceName;
        this.onDeviceSelected = onDeviceSelected;
        this.onNewDevice = onNewDevice;
    }

    /**
     * Continue click target. It passes the name captured when the handler was built, and a later
     * change in the name rebuilds the handler.
     */
    public static final Unit invoke$lambda$0(Function1<? super String, Unit> $onDeviceSelected, String $selectedDeviceName) {
        $onDeviceSelected.invoke($selectedDeviceName);
        return Unit.INSTANCE;
    }

    /**
     * New-device click target. It takes the callback as a parameter so the cached handler captures
     * only that callback.
     */
    public static final Unit invoke$lambda$1(Function0<Unit> $onNewDevice) {
        $onNewDevice.invoke();
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable") @Composable
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(778795850, $changed, -1, "io.mpos.taptophone.internal.enrollment.deviceselection.DeviceSelectionWithDevices.<anonymous>.<anonymous> (DeviceList.kt:74)");
            }
            String continueText = StringResources_androidKt.stringResource(R.string.ttp_continue, $composer, 0);
            // isBlank counts empty and whitespace-only names as no selection. For example, "" or "
            // " disables continue, while "A" enables it.
            boolean enabled = !StringsKt.isBlank(this.selectedDeviceName);
            // Each remember block sits between a start and end replace group. The two distinct
            // keys keep the two cached handlers in separate groups.
            $composer.startReplaceGroup(-1928724459);
            // The non-short-circuit | makes both changed() calls run every time. Each call
            // compares against a stored value and advances the slot position, so skipping one
            // would misalign later reads.
            boolean invalid$iv = $composer.changed(this.onDeviceSelected) | $composer.changed(this.selectedDeviceName);
            // Copied into locals so the cached lambda captures these values, not this instance.
            Function1<? super String, Unit> onDeviceSelected = this.onDeviceSelected;
            String selectedDeviceName = this.selectedDeviceName;
            Object value$iv = $composer.rememberedValue();
            // Empty means this group has no cached handler yet, which happens on the first
            // composition. Otherwise the old handler is kept unless the callback or the name
            // changed.
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                Function0 function0 = (Function0)() -> DeviceSelectionButtonsLambda.invoke$lambda$0(onDeviceSelected, selectedDeviceName);
                $composer.updateRememberedValue(function0);
                value$iv = function0;
            }
            $composer.endReplaceGroup();
            ButtonKt.VButton(continueText, null, enabled, false, (Function0)value$iv, $composer, 0, 10);

            String stringResource = StringResources_androidKt.stringResource(R.string.ttp_device_activation_option_new_device, $composer, 0);
            $composer.startReplaceGroup(-1928715673);
            // The new-device handler depends only on onNewDevice, so only that value is compared.
            boolean invalid$iv2 = $composer.changed(this.onNewDevice);
            Function0<Unit> onNewDevice = this.onNewDevice;
            Object value$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                Function0 function02 = (Function0)() -> DeviceSelectionButtonsLambda.invoke$lambda$1(onNewDevice);
                $composer.updateRememberedValue(function02);
                value$iv2 = function02;
            }
            $composer.endReplaceGroup();
            // Unlike continue, this button has no enabled condition, so starting with a new device
            // is possible even with no name selected.
            OutlinedButtonKt.VOutlinedButton(stringResource, null, false, false, (Function0)value$iv2, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * Generic bridge that unboxes the change flags and calls the typed overload.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
