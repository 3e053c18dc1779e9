/*
 * Composable lambda for the bottom button area of the device selection screen. It holds the
 * selected device name and two callbacks. On each composition it builds a
 * DeviceSelectionButtonsLambda from them and hands it, as a remembered composable lambda, to
 * BottomButtons as content. It keeps no state of its own.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.layout.BottomButtonsKt;

public final class DeviceSelectionBottomButtonsLambda
        implements Function2 {
    /**
     * Values taken from the enclosing screen and passed on unchanged to the inner button lambda on
     * every composition.
     */
    public final String selectedDeviceName;
    public final Function1<? super String, Unit> onDeviceSelected;
    public final Function0<Unit> onNewDevice;

    public DeviceSelectionBottomButtonsLambda(String selectedDeviceName, Function1<? super String, Unit> onDeviceSelected, Function0<Unit> onNewDevice) {
        this.selectedDeviceName = selectedDeviceName;
        this.onDeviceSelected = onDeviceSelected;
        this.onNewDevice = onNewDevice;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable") @Composable
    public final void invoke(Composer $composer, int $changed) {
        // When the caller reports no change and the composer is skipping, the whole group is
        // skipped, including the inner buttons.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-733276779, $changed, -1, "io.mpos.taptophone.internal.enrollment.deviceselection.DeviceSelectionWithDevices.<anonymous> (DeviceList.kt:73)");
            }
            // rememberComposableLambda keeps one wrapper under this key across recompositions and
            // updates it with the newly built block, so the inner buttons always see the current
            // name and callbacks.
            BottomButtonsKt.BottomButtons((Function2) ComposableLambdaKt.rememberComposableLambda(778795850,
                    true, new DeviceSelectionButtonsLambda(this.selectedDeviceName, this.onDeviceSelected, this.onNewDevice), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    /**
     * The runtime's generic entry point. It unboxes the change flags and delegates to the typed
     * composable overload.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
