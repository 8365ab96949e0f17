/*
 * Shows a language-specific web page in a WebView, with two floating buttons that trade places
 * between a menu action and back navigation. onInit injects the InsidePresenter, attaches and
 * initializes it, configures the WebView and sets the buttons for the empty starting history. The
 * WebView client ties page loading to the interface. Each page start shows the progress view, and
 * each finish hides it and re-checks which button to show. Once the user has moved past the first
 * page, the back button replaces the menu button, and back clicks walk the WebView history.
 */
package com.talnora.motogp.view.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.components.InsideComponent;
import com.talnora.motogp.locale.LocaleUtils;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.InsidePresenter;
import com.talnora.motogp.view.InsideView;
import com.talnora.motogp.view.activity.InsideActivity;

public class InsideFragment extends LiveDataFragment implements InsideView {


    public static InsideFragment newInstance() {
        return new InsideFragment();
    }

    InsidePresenter presenter;

    @Bind(R.id.progress_bar)
    View progress;
    @Override
    protected void onInit(Bundle savedInstanceState) {
        // presenter is null until injected, so injection must precede attachPresenter. The final
        // call runs before any page has loaded, so with no history the menu button shows and back
        // is hidden.
        injectComponent();
        attachPresenter();
        setupWebView();
        updateNavigationButtons();
    }

    private void attachPresenter() {
        presenter.setView(this);
        presenter.initialize();
    }

    private void injectComponent(){
        getComponent(InsideComponent.class).inject(this);
    }

    @Bind(R.id.videos)
    WebView insideWebView;

    @Override
    public void showLoading() {
        if(progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(progress != null)
            progress.setVisibility(View.GONE);
    }

    private void setupWebView() {
        insideWebView.getSettings().setJavaScriptEnabled(true);
        insideWebView.setWebViewClient(new WebViewClient());
        insideWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This re-check runs on every finished page, so the buttons follow canGoBack as
                // the history grows.
                updateNavigationButtons();
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            // This and the later overrides only delegate to WebViewClient, so they keep its
            // default handling.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });
        // The path carries the language code from LocaleUtils; for example, "es" loads the basics
        // page under the es segment.
        insideWebView.loadUrl("http://www.motorsport.example/" + LocaleUtils.getLanguage(m()) + "/webview/basics");
    }

    @Bind(R.id.fb_menu) FloatingActionButton menuFab;
    @Bind(R.id.fb_back) FloatingActionButton backFab;

    // Shows the back button while the web view has history, the menu button otherwise.
    private void updateNavigationButtons() {

        // insideWebView is null after unbind, so a late onPageFinished does nothing. backFab and
        // menuFab are used unchecked, which relies on them being bound whenever the web view is.
        if(insideWebView != null) {
            if (insideWebView.canGoBack()) {
                // There are exactly two states: back visible with menu gone, or the reverse.
                // Visibility is written only when it differs.
                if (backFab.getVisibility() != View.VISIBLE) {
                    backFab.setVisibility(View.VISIBLE);
                }
                if (menuFab.getVisibility() != View.GONE) {
                    menuFab.setVisibility(View.GONE);
                }
            } else {
                if (backFab.getVisibility() != View.GONE) {
                    backFab.setVisibility(View.GONE);
                }
                if (menuFab.getVisibility() != View.VISIBLE) {
                    menuFab.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.fb_back)
    public void goBack() {
        // Acts only when the back button is found in x()'s view tree and is visible, so a click on
        // a hidden button is ignored. With history it steps back one page; without it, it calls
        // finish() on m().
        if(x().findViewById(R.id.fb_back) != null && x().findViewById(R.id.fb_back).getVisibility() == View.VISIBLE) {
            if (insideWebView != null) {
                if (insideWebView.canGoBack())
                    insideWebView.goBack();
                else
                    m().finish();
            }
        }
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // This is the same visibility guard as goBack. The cast throws unless m() is an
        // InsideActivity.
        if(x().findViewById(R.id.fb_menu) != null && x().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            ((InsideActivity) m()).showMenu();
        }
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inside;
    }
}
