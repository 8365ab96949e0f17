/*
 * Two shared step instances, DONE and SENT, told apart only by identity.
 */
package app.effects;

public final class ForgotPasswordStep extends BaseSsoEvent {
    public static final ForgotPasswordStep DONE = new ForgotPasswordStep();
    public static final ForgotPasswordStep SENT = new ForgotPasswordStep();
}
