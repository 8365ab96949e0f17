package app.content3;

import app.content3.ContentApi;

import app.content2.ContentMapper;

import app.dto.mapping.ResponseMapper2;

public final class ModelFactory {
    /**
     * Accepts its three dependencies but keeps none of them.
     */
    public ModelFactory(ContentApi taggedHolder, ContentMapper contentMapper, ResponseMapper2 responseMapper2) {
    }
}
