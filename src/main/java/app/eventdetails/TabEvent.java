/*
 * Four shared TabEventBase instances, first through fourth, with no fields and compared by
 * identity.
 */
package app.eventdetails;

public final class TabEvent extends TabEventBase {
    public static final TabEvent first = new TabEvent();
    public static final TabEvent second = new TabEvent();
    public static final TabEvent third = new TabEvent();
    public static final TabEvent fourth = new TabEvent();
}
