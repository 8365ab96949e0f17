package app.webview;

import kotlin.NoWhenBranchMatchedException;

public abstract class WebViewEvent {

    public final String getUrl() {
        String url;
        if (this instanceof Url) {
            url = ((Url) this).url;
        } else {
            // Only Url and HtmlData are accepted, and any other subclass throws
            // NoWhenBranchMatchedException.
            if (!(this instanceof HtmlData)) {
                throw new NoWhenBranchMatchedException();
            }
            url = ((HtmlData) this).getBaseUrl();
        }
        return url;
    }
}
