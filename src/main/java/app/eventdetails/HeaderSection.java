/*
 * Four shared UI event instances, first through fourth, with no fields; each one equals only
 * itself.
 */
package app.eventdetails;

import app.mvi.UiEvent;

public final class HeaderSection extends NavigationAction implements UiEvent {
    public static final HeaderSection first = new HeaderSection();
    public static final HeaderSection second = new HeaderSection();
    public static final HeaderSection third = new HeaderSection();
    public static final HeaderSection fourth = new HeaderSection();
}
