/*
 * Settings event carrying a channel and its new checked state, with value equality over both
 * fields so equal toggles compare and hash alike.
 */
package app.account;

import activity.Channel;

public final class ChannelToggled
extends SettingsEvent {
    public final Channel channel;
    public final boolean checked;

    public ChannelToggled(Channel channel, boolean checked) {
        this.channel = channel;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChannelToggled)) {
            return false;
        }
        ChannelToggled other = (ChannelToggled)object;
        // Channels are compared by reference, not with equals, so only the same Channel instance
        // matches.
        if (this.channel != other.channel) {
            return false;
        }
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        // Example: checked true on a channel hashing to 5 gives 1231 + 155 = 1386.
        return Boolean.hashCode(this.checked) + this.channel.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ChannelToggled(channel=" + this.channel + ", checked=" + this.checked + ")";
    }
}
