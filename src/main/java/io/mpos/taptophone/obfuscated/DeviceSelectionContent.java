/*
 * Composable content lambda that carries a device list model, a selection state, an enabled flag,
 * a dismiss callback, a text and a selection callback. Each time it composes, it turns off
 * scrolling on the layout properties it reads from the composition local. It then passes all six
 * values on to a DeviceListContent lambda. That lambda runs inside a translation scope that maps
 * the lazy layout's error message key to an empty string. The untyped invoke casts its arguments
 * and forwards them to the typed one.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mpos.android.designsystem.data.LayoutProperties;
import mpos.android.designsystem.helper.provider.TranslationProvider;
import mpos.android.designsystem.layout.BaseLayoutKt;
import mpos.android.designsystem.layout.VLazyLayoutTranslations;

public final class DeviceSelectionContent implements Function2 {
    public final PresentingState deviceListModel;
    public final MutableState selectionState;
    public final boolean isEnabled;
    public final Function0 onDismiss;
    public final String text;
    public final Function1 onDeviceSelected;

    public DeviceSelectionContent(PresentingState deviceListModel, MutableState selectionState, boolean isEnabled, Function0 onDismiss, String text, Function1 onDeviceSelected) {
        this.deviceListModel = deviceListModel;
        this.selectionState = selectionState;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
        this.text = text;
        this.onDeviceSelected = onDeviceSelected;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i2) {
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // body is skipped and the previous output stays in place.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260041129, i2, -1, "io.mpos.taptophone.internal.enrollment.deviceselection.DeviceSelectionWithDevices.<anonymous> (DeviceList.kt:86)");
            }
            ((LayoutProperties) composer.consume(BaseLayoutKt.getLocalLayoutProperties())).disableScroll();
            // rememberComposableLambda keeps one lambda object for this call site and updates it
            // with the newly built DeviceListContent on each pass. The nested content therefore
            // always sees the current six field values.
            TranslationProvider.Companion.translate(new Pair[]{TuplesKt.to(VLazyLayoutTranslations.ERROR_MSG, "")}, (Function2) ComposableLambdaKt.rememberComposableLambda(8703349, true, new DeviceListContent(this.deviceListModel, this.selectionState, this.isEnabled, this.onDismiss, this.text, this.onDeviceSelected), composer, 54), composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
