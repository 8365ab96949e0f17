package app.content3;

import app.content3.ContentApi;

import app.dto.mapping.ResponseMapper2;

/**
 * Bundles a tagged holder with a ResponseMapper2, both kept as passed.
 */
public final class ConfigHolder {
    public final ContentApi cache;
    public final ResponseMapper2 settings;

    public ConfigHolder(ContentApi taggedHolder, ResponseMapper2 responseMapper2) {
        this.cache = taggedHolder;
        this.settings = responseMapper2;
    }
}
