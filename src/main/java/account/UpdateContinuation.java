/*
 * State object for EmojiMetadataRepo.update with two string fields, value and newValue;
 * invokeSuspend saves the resumed value in result, sets label's top bit and calls update with null
 * and itself.
 */
package account;

import app.consent2.EmojiMetadataRepo;

public final class UpdateContinuation extends ef0.c_2 {
    public Object result;
    public final EmojiMetadataRepo this$0;
    public String value;
    public String newValue;
    public int label;

    public UpdateContinuation(EmojiMetadataRepo owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
