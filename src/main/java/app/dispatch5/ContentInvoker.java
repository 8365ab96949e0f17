/*
 * Adapts one of three composable content functions to a two-argument call. invoke casts the first
 * argument to the composer, unboxes the second, and picks the target by variant: 0 renders box
 * content, 1 location settings content, and any other value notification settings content. Each
 * target gets changed flags built from 1, the stored modifier and the stored content, and the call
 * always returns Unit.
 */
package app.dispatch5;

import app.functions.BinaryInvokable;
import app.notifications.NotificationPermissionsKt;
import app.notifications.OnboardingScreensKt;
import app.runtime.ComposeSupport;
import app.runtime.ComposerScope;
import app.ui.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentInvoker implements BinaryInvokable {
    public final int variant;
    public final Modifier2 modifier;
    public final Function1 content;

    /**
     * Only variant, modifier and content are kept on the instance.
     */
    public ContentInvoker(Modifier2 modifier, Function1 content, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        ComposerScope composer = (ComposerScope) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                BoxContentKt.BoxContent(ComposeSupport.updateChangedFlags(1), modifier, this.content, composer);
                break;
            case 1:
                OnboardingScreensKt.locationSettingsContent(ComposeSupport.updateChangedFlags(1), modifier, this.content, composer);
                break;
            default:
                NotificationPermissionsKt.NotificationSettingsContent(ComposeSupport.updateChangedFlags(1), modifier, this.content, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
