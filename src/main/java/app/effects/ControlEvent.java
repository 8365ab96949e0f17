/*
 * Four stateless singleton playback-control values under PlaybackBase, told apart only by
 * reference.
 */
package app.effects;

public final class ControlEvent extends PlaybackBase {

   public static final ControlEvent Play = new ControlEvent();
   public static final ControlEvent Pause = new ControlEvent();
   public static final ControlEvent Seek = new ControlEvent();
   public static final ControlEvent Mute = new ControlEvent();
}
