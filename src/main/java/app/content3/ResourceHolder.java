package app.content3;

import app.content3.ContentApi;

import app.content2.BioPromoMapper;

import app.dto.mapping.ResponseMapper2;

/**
 * Groups the tagged holder, bio promo mapper and response mapper. All three are stored exactly as
 * passed.
 */
public final class ResourceHolder {
    public final BioPromoMapper bioMapper;
    public final ContentApi holder;
    public final ResponseMapper2 responseMapper;

    public ResourceHolder(ContentApi taggedHolder, BioPromoMapper bioPromoMapper, ResponseMapper2 responseMapper2) {
        this.holder = taggedHolder;
        this.bioMapper = bioPromoMapper;
        this.responseMapper = responseMapper2;
    }
}
