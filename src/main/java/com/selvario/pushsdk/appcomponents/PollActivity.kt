/*
 * Shows a poll page in a web view. onCreate inflates the layout and reads the push id and URL from
 * the intent extras. It loads the URL with JavaScript enabled and the bridge object exposed as
 * PushSDK, attaches the close listener and reports an opened event. Closing clears the view
 * model's contents, reports a viewed event for the same id and removes the task.
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.databinding.PushsdkPollActivityBinding
import org.koin.java.KoinJavaComponent

/**
 * Activity that shows a poll in a web view.
 */
class PollActivity : BaseActivity() {
    private val pollViewModel: PollViewModel by KoinJavaComponent.inject(PollViewModel::class.java)
    private val webViewBridgeService: WebViewBridgeService by KoinJavaComponent.inject(WebViewBridgeService::class.java)

    /**
     * Set in onCreate before the close listener is attached, so close can only run after it holds
     * a value.
     */
    private lateinit var notificationId: String

    private var _binding: PushsdkPollActivityBinding? = null
    /**
     * Throws if called before onCreate assigns _binding.
     */
    private fun getBinding(): PushsdkPollActivityBinding = _binding!!

    private fun close() {
        pollViewModel.deleteContents()
        pollViewModel.onNotificationEvent(notificationId, "viewed")
        finishAndRemoveTask()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(url: String) {
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.loadUrl(url)
        getBinding().webView.addJavascriptInterface(
            webViewBridgeService,
            "PushSDK"
        )
        // Third-party cookies are allowed for this web view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().webView, true)
    }

    private val buttonClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.close_button -> close()
        }
    }

    private fun setOnClickListeners() {
        with(getBinding().closeButton) { setOnClickListener(buttonClickListener) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = PushsdkPollActivityBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // Missing extras, push id or URL leave the bare layout on screen with no close listener
        // and no opened event.
        val bundle = intent?.extras ?: return
        notificationId = bundle.getString("NotificationPendingIntent.EventPushId") ?: return
        val url = bundle.getString("NotificationPendingIntent.Url") ?: return

        loadUrl(url)
        setOnClickListeners()
        pollViewModel.onNotificationEvent(notificationId, "opened")
    }

}
