/*
 * Composable callback whose behaviour depends on kind. Kind 0 acts as a restart block that re-runs
 * VideoPassSection.ActiveContent with the stored enabled flag and onAction. Kind 1 is composed
 * content that draws two profile menu items, push notifications and privacy settings, each with a
 * remembered click handler built from onAction. Both kinds return Unit.
 */
package app.ui.videopass;

import com.fennovex.officialmotogp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.Function2;

import app.welrolix.state.PermissionDispatch;
import app.profile.ui.ProfileSectionsKt;
import app.util4.UtilityBase;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.RuntimeKt;

public final class PushSettingsSection implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 onAction;

    /**
     * Builds the kind 0 variant, which re-invokes ActiveContent when called.
     */
    public PushSettingsSection(int flags, Function1 onAction, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    /**
     * Builds the kind 1 variant, which draws the two menu items when called.
     */
    public PushSettingsSection(boolean enabled, Function1 onAction) {
        this.kind = 1;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The integer argument is read and dropped; ActiveContent gets flags derived
                    // from the constant 1 instead.
                    int changed = RuntimeKt.updateChangedFlags(1);
                    VideoPassSection.ActiveContent(this.enabled, this.onAction, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) p1;
                    int changed = (Integer) p2;
                    // Skipping is possible only when bits 0 and 1 read exactly 2, meaning bit 0 is
                    // clear and bit 1 is set. Any other value, for example 3, makes the content
                    // run.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        String pushTitle = UtilityBase.stringResource(R.string.profile_push_notifications, composer2);
                        Function1 callback = this.onAction;
                        // Remembered values are read in call order, so the push handler's slot
                        // comes before the privacy handler's. Swapping these blocks would hand
                        // each item the other's cached handler.
                        boolean pushChanged = composerImpl.changed(callback);
                        Object onPushClick = composerImpl.rememberedValue();
                        ComposerEmpty empty = ComposerKt.EMPTY;
                        // The handler is rebuilt when onAction changed, or on first composition
                        // while the slot still holds EMPTY. Otherwise the cached instance is
                        // reused.
                        if (pushChanged || onPushClick == empty) {
                            onPushClick = new PermissionDispatch(callback, 10);
                            composerImpl.updateRememberedValue(onPushClick);
                        }
                        Function0 pushClick = (Function0) onPushClick;
                        boolean checked = this.enabled;
                        ProfileSectionsKt.ProfileMenuItem(checked, pushTitle, 0L, null, false, false, false, pushClick,
                                composer2, 0, 124);
                        String privacyTitle = UtilityBase.stringResource(R.string.profile_privacy_settings, composer2);
                        // This is a second check on the same callback; each check and remembered
                        // read works on its own slot.
                        boolean privacyChanged = composerImpl.changed(callback);
                        Object onPrivacyClick = composerImpl.rememberedValue();
                        if (privacyChanged || onPrivacyClick == empty) {
                            onPrivacyClick = new PermissionDispatch(callback, 11);
                            composerImpl.updateRememberedValue(onPrivacyClick);
                        }
                        ProfileSectionsKt.ProfileMenuItem(checked, privacyTitle, 0L, null, false, false, false,
                                (Function0) onPrivacyClick, composer2, 196608, 92);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
