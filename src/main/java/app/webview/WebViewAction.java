package app.webview;

import app.mvi.EventMarker;

import com.fennovex.officialmotogp.common.base.viewmodel.Action;

/**
 * The web page screen's actions (app/webview/WebContentKt: Navigate, Redirection, LinkIntercepted, Load,
 * DismissError, written from its calls); OnRedirection and the other subtypes are the events its view
 * model sends on.
 */
public abstract class WebViewAction implements EventMarker, Action {

    /** The error shown over the page is dismissed. */
    public static final WebViewAction DismissError = new WebViewAction() {
    };

    /** The page asked to show HTML content. */
    public static final class Navigate extends WebViewAction {
        public final HtmlData content;

        public Navigate(HtmlData content) {
            this.content = content;
        }
    }

    /** A link outside the site, from the page at [from] to [to]. */
    public static final class Redirection extends WebViewAction {
        public final String from;
        public final String to;

        public Redirection(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A link that the screen's caller intercepts. */
    public static final class LinkIntercepted extends WebViewAction {
        public final String url;

        public LinkIntercepted(String url) {
            this.url = url;
        }
    }

    /** The page to show in the web view. */
    public static final class Load extends WebViewAction {
        public final WebViewEvent content;

        public Load(WebViewEvent content) {
            this.content = content;
        }
    }
}
