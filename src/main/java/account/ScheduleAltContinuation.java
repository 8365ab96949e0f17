/*
 * State object for TokenSessionManager.runWithAuthCheck with fields for a callback, an enabled
 * flag, a name, a title, a LocalDateTime and a WebViewCookieRepository request; invokeSuspend
 * saves the resumed value, sets label's sign bit and re-enters runWithAuthCheck with false, null
 * and itself.
 */
package account;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

import webview.WebViewCookieRepository;

public final class ScheduleAltContinuation extends ef0.c_2 {
    public Function1 callback;
    public boolean enabled;
    public int label;
    public String name;
    public WebViewCookieRepository request;
    public Object result;
    public final TokenSessionManager this$0;
    public String title;
    public LocalDateTime time;

    public ScheduleAltContinuation(TokenSessionManager owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithAuthCheck(false, null, this);
    }
}
