/*
 * The constructor takes a content API, a content mapper and a time mapper but stores none of them,
 * so instances hold no state.
 */
package app.content3;

import app.content3.ContentApi;

import app.content2.ContentMapper;

import app.dto.mapping.RelativeTimeMapper;

public final class ModelFactory {
    public ModelFactory(ContentApi taggedHolder, ContentMapper contentMapper, RelativeTimeMapper relativeTimeMapper) {
    }
}
