/*
 * Listener that only holds the container it was created for; the class itself declares no methods
 * besides its constructor.
 */
package app.player.container;

import app.events.ContainerListener;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

public final class ContainerRef implements ContainerListener {
    public final BlazeBaseInlinePlayerContainer container;

    public ContainerRef(BlazeBaseInlinePlayerContainer container) {
        this.container = container;
    }
}
