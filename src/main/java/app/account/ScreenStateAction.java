/*
 * Abstract base that makes its subclasses screen events and declares no members of its own.
 */
package app.account;

import app.account.ScreenEvent;

public abstract class ScreenStateAction implements ScreenEvent {
}
