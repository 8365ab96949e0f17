package app.content3;

import app.consent2.TaggedHolder;

import app.content2.ContentMapper;

import app.dto.mapping.ResponseMapper2;

public final class ModelFactory {
    /**
     * Accepts its three dependencies but keeps none of them.
     */
    public ModelFactory(TaggedHolder taggedHolder, ContentMapper contentMapper, ResponseMapper2 responseMapper2) {
    }
}
