package app.content3;

import app.content3.ContentApi;

import app.dto.mapping.RelativeTimeMapper;

/**
 * Bundles a tagged holder with a RelativeTimeMapper, both kept as passed.
 */
public final class ConfigHolder {
    public final ContentApi cache;
    public final RelativeTimeMapper settings;

    public ConfigHolder(ContentApi taggedHolder, RelativeTimeMapper relativeTimeMapper) {
        this.cache = taggedHolder;
        this.settings = relativeTimeMapper;
    }
}
