/*
 * WebChromeClient subclass with no overrides, so every callback keeps the platform default
 * behaviour.
 */
package interactions.status;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {
}
