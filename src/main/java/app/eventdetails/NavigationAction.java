/*
 * Empty abstract UiIntent base for the header, footer, dialog, banner and click intents.
 */
package app.eventdetails;

import app.mvi.UiIntent;

public abstract class NavigationAction implements UiIntent {
}
