/*
 * Puts the given text on a Compose Clipboard as plain-text clip data labeled "text_label". In
 * state 0 it builds the ClipEntry, calls setClipEntry and returns the suspension marker if that
 * call suspends. State 1 is the resumption: it only rethrows a failure carried in obj. Both paths
 * finish with Unit, and any other label is rejected.
 */
package io.mpos.taptophone.obfuscated;

import android.content.ClipData;

import androidx.compose.ui.platform.AndroidClipboardManager_androidKt;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.Clipboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CopyTextToClipboardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Clipboard clipboard;
    public final String text;
    public int label;

    public CopyTextToClipboardLambda(Clipboard clipboard, String text, Continuation continuation) {
        super(2, continuation);
        this.clipboard = clipboard;
        this.text = text;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the clipboard and text into a new instance whose label is 0, so each run starts
        // by building the clip.
        return (Continuation) new CopyTextToClipboardLambda(this.clipboard, this.text, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CopyTextToClipboardLambda) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Clipboard clipboard = this.clipboard;
            ClipData clipData = ClipData.newPlainText("text_label", this.text);
            ClipEntry clipEntry = AndroidClipboardManager_androidKt.toClipEntry(clipData);
            // Set before the call so that a resumed run skips rebuilding the clip and does not set
            // it a second time.
            this.label = 1;
            if (clipboard.setClipEntry(clipEntry, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            // A label other than 0 or 1 means the instance was resumed without being started.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
