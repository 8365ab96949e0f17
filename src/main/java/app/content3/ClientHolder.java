/*
 * Immutable bundle of a content API, a content mapper and a relative-time mapper, each stored
 * exactly as the constructor receives them.
 */
package app.content3;



import app.content2.ContentMapper;

import app.dto.mapping.RelativeTimeMapper;

public final class ClientHolder {
    public final ContentMapper contentMapper;
    public final ContentApi holder;
    public final RelativeTimeMapper responseMapper;

    public ClientHolder(ContentApi taggedHolder, ContentMapper contentMapper2, RelativeTimeMapper relativeTimeMapper) {
        this.holder = taggedHolder;
        this.contentMapper = contentMapper2;
        this.responseMapper = relativeTimeMapper;
    }
}
