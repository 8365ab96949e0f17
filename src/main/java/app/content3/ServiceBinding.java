package app.content3;

import app.consent2.TaggedHolder;

import app.dto.mapping.ResponseMapper;

/**
 * Bundles a tagged holder with the ResponseMapper used alongside it.
 */
public final class ServiceBinding {
    public final TaggedHolder jobs;
    public final ResponseMapper mapper;

    public ServiceBinding(TaggedHolder taggedHolder, ResponseMapper responseMapper) {
        this.jobs = taggedHolder;
        this.mapper = responseMapper;
    }
}
