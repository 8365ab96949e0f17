/*
 * Empty abstract TabEventBase layer that TabAction extends.
 */
package app.eventdetails;

public abstract class TabActionBase extends TabEventBase {
}
