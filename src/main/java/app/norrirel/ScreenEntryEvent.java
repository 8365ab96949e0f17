/*
 * One shared screen-entry event, a SelriTiaEvent that carries no data.
 */
package app.norrirel;

public final class ScreenEntryEvent extends SelriTiaEvent {
    public static final ScreenEntryEvent INSTANCE = new ScreenEntryEvent();
}
