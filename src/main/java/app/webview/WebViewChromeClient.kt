/*
 * Passes Chrome-level WebView events into the shared WebViewViewModel and shows full-screen custom
 * views. Progress, icon and title go to loadingState, titleState and urlState. onShowCustomView
 * places the given view over the root view in landscape and records the scroll position, and
 * onHideCustomView undoes this in portrait. state and webview must be assigned before any callback
 * runs.
 */
package app.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

public open class WebViewChromeClient : WebChromeClient() {
    var customView: View? = null
    @JvmField var savedScrollY: Int = 0
    public lateinit var state: WebViewViewModel

    lateinit var webview: WebView

    /**
     * Progress arrives as 0 to 100 and is stored as a fraction, so 45 becomes 0.45f. Once
     * onPageFinished has set LoadingState, later updates are dropped until the next onPageStarted
     * resets the value.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        if (state.loadingState.value is LoadingState) {
            return
        }

        // Update progress state
        state.loadingState.value = LoadingProgressState(newProgress.toFloat() / 100.0f)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)

        state.titleState.value = icon
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        state.urlState.value = title
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        val decorView = webview.rootView as? ViewGroup

        val activity = webview.context as Activity

        webview.setOnScrollChangeListener(ScrollSyncListener(this))

        // Detach the view if it is already attached
        if (view != null && decorView != null) {
            decorView.removeView(view)
        }

        // customView keeps a reference to the shown view so that onHideCustomView can hide and
        // remove it.
        customView = view

        if (decorView != null) {
            // MATCH_PARENT in both directions makes the custom view cover the whole root view.
            decorView.addView(
                view,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        customView?.let { nonNulLView ->
            savedScrollY = webview.scrollY
            nonNulLView.requestFocus()
            nonNulLView.visibility = View.VISIBLE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onHideCustomView() {
        val decorView = webview.rootView as? ViewGroup

        val activity = webview.context as? Activity

        // Change the screen orientation to portrait
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        customView?.let { nonNullView ->
            nonNullView.visibility = View.GONE
        }

        // Remove the custom view
        decorView?.removeView(customView)
        // Clearing the reference means a later hide call without a shown view removes nothing.
        customView = null
    }
}
