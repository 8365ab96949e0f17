/*
 * Continuation for a suspending load on EmojiMetadataRepo. On resumption it stores the result and
 * calls load again with itself.
 */
package app.continuation2;

import app.consent2.EmojiMetadataRepo;

import app.coroutine.c_2;

public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final EmojiMetadataRepo repo;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call, so load continues from its
        // saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repo.load(null, this);
    }

    public SuspendContinuation(EmojiMetadataRepo emojiMetadataRepo, c_2 completion) {
        super(completion);
        this.repo = emojiMetadataRepo;
    }
}
