package account;

import app.orientation.mode.Success;

import com.fennovex.officialmotogp.sso_data.repository.LoginRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for saveItem. `item` keeps the pending Success across a suspension point.
 */
public final class ItemSaveContinuation extends ContinuationImpl {
    public Success item;
    public Object result;
    public final LoginRepository this$0;
    public int label;

    public ItemSaveContinuation(LoginRepository owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so saveItem restores its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveItem(null, this);
    }
}
