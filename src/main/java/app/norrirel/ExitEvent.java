/*
 * One shared ExitEvent, a SelriTiaEvent with no data of its own.
 */
package app.norrirel;

public final class ExitEvent extends SelriTiaEvent {
    public static final ExitEvent INSTANCE = new ExitEvent();
}
