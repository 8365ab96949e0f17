package app.content3;

import app.consent2.TaggedHolder;

import app.dto.mapping.ResponseMapper2;

/**
 * Bundles a tagged holder with a ResponseMapper2, both kept as passed.
 */
public final class ConfigHolder {
    public final TaggedHolder cache;
    public final ResponseMapper2 settings;

    public ConfigHolder(TaggedHolder taggedHolder, ResponseMapper2 responseMapper2) {
        this.cache = taggedHolder;
        this.settings = responseMapper2;
    }
}
