/*
 * State object for PreferencesStore.getInAppReviewPreferences; when invokeSuspend runs, it saves
 * the resumed value in result, sets the top bit of label and calls getInAppReviewPreferences
 * again, passing itself.
 */
package coroutines.state;

import app.preferences.PreferencesStore;

public final class StateMachineContinuation extends ef0.c_2 {
    public Object result;
    public final PreferencesStore this$0;
    public int label;

    public StateMachineContinuation(PreferencesStore owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInAppReviewPreferences(this);
    }
}
