/*
 * Two singleton navigation intents; ResetAction's default kind sends Ready.
 */
package app.effects;

public final class NavEvent extends Event {

   public static final NavEvent Ready = new NavEvent();
   public static final NavEvent Waiting = new NavEvent();
}
