/*
 * Immutable bundle of a content API, a bio-promo mapper and a relative-time mapper, each stored as
 * the constructor receives them.
 */
package app.content3;

import app.content3.ContentApi;

import app.content2.BioPromoMapper;

import app.dto.mapping.RelativeTimeMapper;

public final class ResourceHolder {
    public final BioPromoMapper bioMapper;
    public final ContentApi holder;
    public final RelativeTimeMapper responseMapper;

    public ResourceHolder(ContentApi taggedHolder, BioPromoMapper bioPromoMapper, RelativeTimeMapper relativeTimeMapper) {
        this.holder = taggedHolder;
        this.bioMapper = bioPromoMapper;
        this.responseMapper = relativeTimeMapper;
    }
}
