package app.selritia;

import app.storage.RemoteService;
import selritia.SelriTiaMapper;

/**
 * Pairs a RemoteService client with SelriTiaMapper settings; both are final and set once.
 */
public final class SessionHolder {
    public final RemoteService client;
    public final SelriTiaMapper settings;

    public SessionHolder(RemoteService client, SelriTiaMapper settings) {
        this.client = client;
        this.settings = settings;
    }
}
