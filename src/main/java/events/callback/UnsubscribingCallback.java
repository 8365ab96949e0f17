/*
 * Wraps a callback so it fires only once. On its first call it detaches itself from the
 * subscription under its event name, then passes the same arguments to the wrapped callback.
 */
package events.callback;

import ads.AdRequestBuilder;

// Removes itself from the subscription before forwarding the first call.
public final class UnsubscribingCallback implements Callback {
   public final Callback callback;
   public final String eventName;
   public final AdRequestBuilder subscription;

   public UnsubscribingCallback(AdRequestBuilder subscription, String eventName, Callback callback) {
      this.subscription = subscription;
      this.eventName = eventName;
      this.callback = callback;
   }

   @Override
   public final void call(Object... args) {
      // Because removal happens before forwarding, the wrapper stays detached even if the wrapped
      // callback throws.
      this.subscription.removeListener(this.eventName, this);
      this.callback.call(args);
   }
}
