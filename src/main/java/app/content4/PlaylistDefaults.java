/*
 * Singleton holder exposing a shared DecoderConfig built with 3, which callers reach through
 * PlaylistItem.Companion.
 */
package app.content4;

import app.decoding.DecoderConfig;

public final class PlaylistDefaults {
    public static final PlaylistDefaults INSTANCE = new PlaylistDefaults();
    public static final DecoderConfig DEFAULT_CONFIG = new DecoderConfig(3);
}
