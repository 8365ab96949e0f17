/*
 * State object for TokenSessionManager.runWithValidToken that holds a callback, a name, a title, a
 * LocalDateTime and a WebViewCookieRepository request, and whose constructor takes a cf0.d_2
 * completion; invokeSuspend saves the resumed value, sets label's top bit and calls
 * runWithValidToken with null and itself.
 */
package account;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

import webview.WebViewCookieRepository;

public final class ScheduleContinuation extends ef0.c_2 {
    public Function1 callback;
    public int label;
    public String name;
    public WebViewCookieRepository request;
    public Object result;
    public final TokenSessionManager this$0;
    public String title;
    public LocalDateTime time;

    public ScheduleContinuation(TokenSessionManager owner, cf0.d_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithValidToken(null, this);
    }
}
