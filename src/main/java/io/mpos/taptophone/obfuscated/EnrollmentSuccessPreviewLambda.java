/*
 * Composes the enrollment success layout with an action that does nothing. The typed invoke
 * remembers a reference to noOpAction in the composition and passes that same instance to
 * EnrollmentSuccessLayout on every recomposition. The generic Function2 invoke unpacks its
 * arguments and calls the typed invoke.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnrollmentSuccessPreviewLambda implements Function2 {
    public static final EnrollmentSuccessPreviewLambda INSTANCE = new EnrollmentSuccessPreviewLambda();

    /**
     * Returns Unit and does nothing else, so calling the layout's callback has no effect.
     */
    public static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1660762082, changed, -1, "io.mpos.taptophone.internal.enrollment.ComposableSingletons$EnrollmentSuccessLayoutKt.lambda-3.<anonymous> (EnrollmentSuccessLayout.kt:51)");
        }
        // The remembered slot sits inside this replace group, so the start and end calls must stay
        // paired around the remember logic.
        composer.startReplaceGroup(-763262207);
        Object remembered = composer.rememberedValue();
        // The slot is empty only on the first composition; after that the stored reference is
        // reused, so EnrollmentSuccessLayout always receives the same callback object.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) EnrollmentSuccessPreviewLambda::noOpAction;
            composer.updateRememberedValue(remembered);
        }

        composer.endReplaceGroup();
        EnrollmentSuccessScreenKtKt.EnrollmentSuccessLayout((Function0) remembered, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 must be a Number; its int value is used as the change flags.
        this.invoke((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}
