package app.content3;



import app.content2.ContentMapper;

import app.dto.mapping.ResponseMapper2;

/**
 * Bundles the tagged holder, content mapper and response mapper, storing each reference as passed.
 */
public final class ClientHolder {
    public final ContentMapper contentMapper;
    public final ContentApi holder;
    public final ResponseMapper2 responseMapper;

    public ClientHolder(ContentApi taggedHolder, ContentMapper contentMapper2, ResponseMapper2 responseMapper2) {
        this.holder = taggedHolder;
        this.contentMapper = contentMapper2;
        this.responseMapper = responseMapper2;
    }
}
