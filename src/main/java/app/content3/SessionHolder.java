package app.content3;



import app.content2.PlaylistMapper;

import app.dto.mapping.RelativeTimeMapper;

/**
 * Holds a tagged holder and a playlist mapper. The RelativeTimeMapper argument is accepted but not
 * stored.
 */
public final class SessionHolder {
    public final ContentApi holder;
    public final PlaylistMapper playlistMapper;

    public SessionHolder(ContentApi taggedHolder, PlaylistMapper playlistMapper2, RelativeTimeMapper relativeTimeMapper) {
        this.holder = taggedHolder;
        this.playlistMapper = playlistMapper2;
    }
}
