/*
 * Single shared instance of an intent action, with no state and no custom equality.
 */
package app.account;

public final class DefaultAction extends IntentAction {
    public static final DefaultAction INSTANCE = new DefaultAction();
}
