/*
 * Pairs a Source2 with a channel from mw.d_2.b(0, 7, null); close only offers Unit to that channel
 * and discards the send result.
 */
package app.ui;

import bg0.ChannelReceiver;

import kotlin.Unit;

import x0.DragEvent2;

public final class ChannelCloser implements DragEvent2 {
    public final Source2 source;
    public final ChannelReceiver channel;

    public ChannelCloser(Source2 source2) {
        this.source = source2;
        this.channel = mw.d_2.b(0, 7, null);
    }

    @Override
    public final void close() {
        this.channel.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
