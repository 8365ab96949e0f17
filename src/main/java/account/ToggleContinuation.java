/*
 * State object for EmojiMetadataRepo.toggle with enabled and count fields; here the resume counter
 * is named step, and invokeSuspend sets its top bit after saving the resumed value, then calls
 * toggle with false and itself.
 */
package account;

import app.consent2.EmojiMetadataRepo;

public final class ToggleContinuation extends ef0.c_2 {
    public boolean enabled;
    public int count;
    public Object result;
    public final EmojiMetadataRepo this$0;
    public int step;

    public ToggleContinuation(EmojiMetadataRepo owner, cf0.d_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.step |= Integer.MIN_VALUE;
        return this.this$0.toggle(false, this);
    }
}
