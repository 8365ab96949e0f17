/*
 * Activity that loads a URL from its intent into a WebView, optionally carrying the app's stored
 * session cookies, and closes itself once navigation reaches a given finish URL. onCreate reads
 * three extras, configures the view and loads the formatted URL. The WebViewClient passes every
 * in-page navigation through checkFinishUrl and, when requested, cookie reinjection before loading
 * it in the same view. The chrome client hides the progress bar when a load completes.
 */
package com.talnora.motogp.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.data.repository.datasource.CookieStore;
import com.talnora.data.util.UrlUtils;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.activity.BaseActivity;

import java.util.List;

import okhttp3.Cookie;

public class EmbedWebViewActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Overwritten in onCreate by the intent extra, and compared against every navigation in
     * checkFinishUrl.
     */
    private String finishUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);

        String url = getIntent().getStringExtra("extra_url");
        boolean withUserSession = getIntent().getBooleanExtra("extra_with_user_session", false);
        finishUrl = getIntent().getStringExtra("extra_to_finish_view");

        // Cookies are injected during configuration, before the first loadUrl, so the first
        // request can carry them.
        configureWebView(webView, withUserSession);
        webView.loadUrl(UrlUtils.formatUrl(url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_embed_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void configureWebView(WebView webView, final boolean injectCookies) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        if (injectCookies) {
            injectSessionCookies();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                checkFinishUrl(url);
                if (injectCookies) {
                    injectSessionCookies();
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Variant for API 21 and later with the same behavior, taking the URL from the
                // request.
                checkFinishUrl(request.getUrl().toString());
                if (injectCookies) {
                    injectSessionCookies();
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100 percent, and nothing here shows it again for later
                // pages.
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void checkFinishUrl(String url) {
        String[] tempUrl = url.split("//");
        String[] tempFinishUrl = finishUrl.split("//");
        if (tempUrl.length > 0 && tempFinishUrl.length > 0 &&
                tempUrl[tempUrl.length - 1].equals(tempFinishUrl[tempFinishUrl.length - 1])) {
            finish();
        }
    }

    /**
     * Reads the stored cookies from the "login_persistence" preferences and copies each cookie
     * whose lowercased name starts with "ses" into the WebView cookie manager, together with a
     * fixed cookie-policy cookie on the same domain.
     */
    private void injectSessionCookies() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_persistence", Context.MODE_PRIVATE);
        CookieStore store = new CookieStore(sharedPreferences);
        List<Cookie> cookies = store.getCookies();
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // On API 21 and later, existing WebView cookies are cleared first and third-party cookies
        // are allowed for this WebView.
        if (android.os.Build.VERSION.SDK_INT > 20) {
            manager.removeAllCookies(null);
            manager.setAcceptThirdPartyCookies(webView, true);
        }
        for (Cookie c : cookies) {

            // Only session cookies are added.
            String cookieName = c.name().toLowerCase();

            if (cookieName.startsWith("ses")) {

                // Example: a cookie named "SESSID" with value "abc" is set as "SESSID=abc" for its
                // own domain.
                String cookie = c.name() + "=" + c.value();

                manager.setCookie(c.domain(), cookie);
                manager.setCookie(c.domain(), "cookie_policy_v2015=true");
            }
        }
    }
}
