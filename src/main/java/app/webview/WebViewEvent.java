package app.webview;

import app.sorting.UnexpectedResultException;

public abstract class WebViewEvent {

    public final String getUrl() {
        String url;
        if (this instanceof Url2) {
            url = ((Url2) this).url;
        } else {
            // Only Url2 and HtmlData are accepted, and any other subclass throws
            // UnexpectedResultException(11).
            if (!(this instanceof HtmlData)) {
                throw new UnexpectedResultException(11);
            }
            url = ((HtmlData) this).baseUrl;
        }
        return url;
    }
}
