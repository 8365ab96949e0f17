/*
 * Empty abstract UiIntent base for CloseSection, MenuSection and TabSelected.
 */
package app.eventdetails;

import app.mvi.UiIntent;

public abstract class NavigationItem implements UiIntent {
}
