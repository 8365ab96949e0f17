/*
 * Settings update pairing a Channel with a checked flag; equals, hashCode and toString all use
 * both fields.
 */
package app.account;

import activity.Channel;

public final class OnChannelToggled
extends SettingsUpdate {
    public final Channel channel;
    public final boolean checked;

    public OnChannelToggled(Channel channel, boolean checked) {
        this.channel = channel;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnChannelToggled)) {
            return false;
        }
        OnChannelToggled other = (OnChannelToggled)object;
        // This is a reference comparison: a different Channel instance never matches, even if
        // equals would call them equal.
        if (this.channel != other.channel) {
            return false;
        }
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        // The checked hash plus the channel hash times 31; example: false with channel hash 2
        // gives 1237 + 62 = 1299.
        return Boolean.hashCode(this.checked) + this.channel.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "OnChannelToggled(channel=" + this.channel + ", checked=" + this.checked + ")";
    }
}
