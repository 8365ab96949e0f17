/*
 * Five shared UI event instances, first through fifth. Each is a NavigationItem with no fields,
 * told apart only by object identity.
 */
package app.eventdetails;

import app.mvi.UiEvent;

public final class MenuSection extends NavigationItem implements UiEvent {
    public static final MenuSection first = new MenuSection();
    public static final MenuSection second = new MenuSection();
    public static final MenuSection third = new MenuSection();
    public static final MenuSection fourth = new MenuSection();
    public static final MenuSection fifth = new MenuSection();
}
