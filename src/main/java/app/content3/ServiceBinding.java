/*
 * Immutable pairing of a content API with a ResponseMapper, both stored as passed.
 */
package app.content3;

import app.content3.ContentApi;

import app.dto.mapping.ResponseMapper;

public final class ServiceBinding {
    public final ContentApi jobs;
    public final ResponseMapper mapper;

    public ServiceBinding(ContentApi taggedHolder, ResponseMapper responseMapper) {
        this.jobs = taggedHolder;
        this.mapper = responseMapper;
    }
}
