/*
 * Empty abstract UiIntent base that gives its subclasses a common supertype.
 */
package app.dorrolin.filter;

import app.mvi.UiIntent;

public abstract class SsoBaseEvent implements UiIntent {
}
