/*
 * Three shared TabActionBase instances, first through third, compared only by identity.
 */
package app.eventdetails;

public final class TabAction extends TabActionBase {
    public static final TabAction first = new TabAction();
    public static final TabAction second = new TabAction();
    public static final TabAction third = new TabAction();
}
