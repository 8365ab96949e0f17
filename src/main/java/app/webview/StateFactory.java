/*
 * Deferred builder that turns a WebViewSource into the matching event object when invoked.
 */
package app.webview;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int id;
    public final WebViewSource source;

    public StateFactory(WebViewSource source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The id must match the source's concrete type: 0 is Redirect, 1 is Intercept, 2 is
        // WebViewElementClick, and any other value is CustomEmbedClick. A mismatch throws
        // ClassCastException on invoke.
        switch (id) {
            case 0:
                return new OnRedirection(((Redirect) source).url);
            case 1:
                return new OnLinkIntercepted(((Intercept) source).url);
            case 2:
                return new OnWebViewElementClicked(((WebViewElementClick) source).json);
            default:
                CustomEmbedClick customEmbed = (CustomEmbedClick) source;
                return new OnCustomEmbedClicked(customEmbed.url, customEmbed.fallbackUrl);
        }
    }
}
