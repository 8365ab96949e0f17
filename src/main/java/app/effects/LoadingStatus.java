/*
 * Eight stateless singleton loading values that act as intents through Event and also as UI
 * events. Each is a separate instance, so code tells them apart by reference; ResetAction sends
 * Loading and Error.
 */
package app.effects;

import app.mvi.UiEvent;

public final class LoadingStatus extends Event implements UiEvent {

   public static final LoadingStatus Loading = new LoadingStatus();
   public static final LoadingStatus Empty = new LoadingStatus();
   public static final LoadingStatus Error = new LoadingStatus();
   public static final LoadingStatus Success = new LoadingStatus();
   public static final LoadingStatus Offline = new LoadingStatus();
   public static final LoadingStatus Retry = new LoadingStatus();
   public static final LoadingStatus Cancelled = new LoadingStatus();
   public static final LoadingStatus Closed = new LoadingStatus();
}
