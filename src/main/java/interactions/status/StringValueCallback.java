/*
 * Receives a value from a WebView callback; the value must be a String or null, otherwise the cast
 * throws ClassCastException.
 */
package interactions.status;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
   @Override
   public final void onReceiveValue(Object value) {
      String result = (String) value;
      int current = ValueHolder.value;
   }
}
