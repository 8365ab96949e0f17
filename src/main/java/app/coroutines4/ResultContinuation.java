/*
 * Continuation for AlarmHolder.removeAlarm: on resume it keeps the resume value, flags itself and
 * calls removeAlarm again with itself in place of a new continuation.
 */
package app.coroutines4;

import app.alarm.AlarmEntity;
import app.alarm.handler.AlarmHolder;
import app.coroutine.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public AlarmEntity callback;
    public Object result;
    public final AlarmHolder owner;
    public int state;

    public ResultContinuation(AlarmHolder alarmHolder, Continuation2 continuation2) {
        super(continuation2);
        this.owner = alarmHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit marks a resume and leaves the step count in the low bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.removeAlarm(null, this);
    }
}
