/*
 * Turns a settings event into an action object when invoked as a no-argument function. The integer
 * variant, fixed at construction, decides which event type the receiver is cast to and which
 * action is built from its fields.
 */
package app.account;

import kotlin.jvm.functions.Function0;

public final class ActionFactory implements Function0 {
    /**
     * Chooses the branch in invoke: 0 maps a channel toggle, and 1 or any other value maps a
     * notification-settings result.
     */
    public final int variant;
    public final SettingsEvent receiver;

    public ActionFactory(SettingsEvent obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ChannelToggled channelToggled = (ChannelToggled) this.receiver;
                return new OnChannelToggled(channelToggled.channel, channelToggled.checked);
            case 1:
                return new NotificationSettingsResult(((ResultFromNotificationSettings) this.receiver).enabled);
            // Every variant other than 0 and 1 falls here, so the receiver must be a
            // ResultFromNotificationSettings or the cast throws ClassCastException.
            default:
                return new NotificationsEnabledChanged(((ResultFromNotificationSettings) this.receiver).enabled);
        }
    }
}
