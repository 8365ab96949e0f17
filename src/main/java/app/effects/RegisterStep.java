/*
 * Four shared registration step instances that are both SsoRegisterEvent intents and UiEvents,
 * compared by identity.
 */
package app.effects;

import app.mvi.UiEvent;

public final class RegisterStep extends SsoRegisterEvent implements UiEvent {
    public static final RegisterStep COMPLETE = new RegisterStep();
    public static final RegisterStep CONFIRMATION = new RegisterStep();
    public static final RegisterStep EMAIL_FORM = new RegisterStep();
    public static final RegisterStep INTRO = new RegisterStep();
}
