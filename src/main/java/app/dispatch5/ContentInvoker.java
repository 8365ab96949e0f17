package app.dispatch5;

import app.functions.BinaryInvokable;
import app.notifications.NotificationPermissionsKt;
import app.notifications.OnboardingScreensKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Two-argument composable callback that picks one of three content functions by variant and always
 * returns Unit.
 */
public final class ContentInvoker implements BinaryInvokable {
    public final int variant;
    public final Modifier modifier;
    public final Function1 content;

    public ContentInvoker(Modifier modifier, Function1 content, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Variant 0 draws BoxContent, 1 the location settings content, and any other value the
        // notification settings content. The incoming int is read but not passed on.
        switch (variant) {
            case 0:
                // updateChangedFlags(1) sets bit 0, the force bit tested elsewhere in this
                // program, so the callee reruns instead of skipping.
                BoxContentKt.BoxContent(RecomposeScopeImplKt.updateChangedFlags(1), modifier, this.content, composer);
                break;
            case 1:
                OnboardingScreensKt.locationSettingsContent(RecomposeScopeImplKt.updateChangedFlags(1), modifier, this.content, composer);
                break;
            default:
                NotificationPermissionsKt.NotificationSettingsContent(RecomposeScopeImplKt.updateChangedFlags(1), modifier, this.content, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
