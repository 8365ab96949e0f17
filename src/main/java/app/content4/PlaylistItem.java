/*
 * Contract for playlist entries that expose a title; Playlist implements it.
 */
package app.content4;

import org.jetbrains.annotations.NotNull;

public interface PlaylistItem {

    @NotNull
    public static final PlaylistDefaults Companion = PlaylistDefaults.INSTANCE;

    String getTitle();
}
