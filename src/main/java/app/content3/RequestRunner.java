/*
 * Holds a tagged holder, a photo mapper and a time mapper, and offers a static entry point that
 * runs a content-page request as a suspending call.
 */
package app.content3;

import java.util.List;

import app.consent2.TaggedHolder;

import app.content2.PhotoMapper;

import app.coroutine.Continuation2;

import app.dto.mapping.RelativeTimeMapper;

import app.util2.AppUtils;

import app.collections.EmptyList;

public final class RequestRunner {
    public final TaggedHolder context;
    public final PhotoMapper repository;
    public final RelativeTimeMapper network;

    public RequestRunner(TaggedHolder taggedHolder, PhotoMapper photoMapper, RelativeTimeMapper responseMapper2) {
        this.context = taggedHolder;
        this.repository = photoMapper;
        this.network = responseMapper2;
    }

    /**
     * Builds a ContentPageLambda from the runner, page size, platforms, language code, remote key
     * and eviction flag. An empty list and two nulls fill the lambda's remaining arguments.
     * AppUtils.runSuspend then runs it with the caller's continuation, and its value is returned.
     */
    public static Object execute(RequestRunner runner, int pageSize, List platforms,
                                 String languageCode, String remoteKey, boolean evictionFlag,
                                 Continuation2 continuation, int varargFlags) {
        return AppUtils.runSuspend(
            new ContentPageLambda(runner, pageSize, platforms, EmptyList.INSTANCE, languageCode, remoteKey, evictionFlag, null, null),
            continuation
        );
    }
}
