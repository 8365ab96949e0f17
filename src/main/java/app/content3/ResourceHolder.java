package app.content3;

import app.consent2.TaggedHolder;

import app.content2.BioPromoMapper;

import app.dto.mapping.ResponseMapper2;

/**
 * Groups the tagged holder, bio promo mapper and response mapper. All three are stored exactly as
 * passed.
 */
public final class ResourceHolder {
    public final BioPromoMapper bioMapper;
    public final TaggedHolder holder;
    public final ResponseMapper2 responseMapper;

    public ResourceHolder(TaggedHolder taggedHolder, BioPromoMapper bioPromoMapper, ResponseMapper2 responseMapper2) {
        this.holder = taggedHolder;
        this.bioMapper = bioPromoMapper;
        this.responseMapper = responseMapper2;
    }
}
