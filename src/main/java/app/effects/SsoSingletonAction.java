/*
 * Declares three shared instances of one action-and-event class; having no fields, they differ
 * only by reference identity.
 */
package app.effects;

import app.mvi.UiEvent;

public final class SsoSingletonAction extends BaseSsoAction implements UiEvent {
    public static final SsoSingletonAction first = new SsoSingletonAction();
    public static final SsoSingletonAction second = new SsoSingletonAction();
    public static final SsoSingletonAction third = new SsoSingletonAction();
}
