/*
 * Shows a poll page for one notification in a WebView. onCreate reads the push id and the poll url
 * from the launching intent, loads the url with JavaScript enabled and WebViewBridgeService
 * exposed to page scripts, then wires the close button. Closing deletes the poll view model's
 * contents and then ends the task.
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.databinding.PushsdkPollActivityBinding
import org.koin.java.KoinJavaComponent.inject

class DemoPollActivity : BaseActivity() {


    private var _binding: PushsdkPollActivityBinding? = null

    private val binding get() = _binding!!

    private val pollViewModel: PollViewModel by inject(PollViewModel::class.java)

    private val webViewBridgeService: WebViewBridgeService by inject(WebViewBridgeService::class.java)

    /**
     * Assigned from the intent in onCreate, and stays null if the intent has no extras.
     */
    private var notificationId: String? = null

    /**
     * One listener dispatched on view id; only the close button's id is handled, and any other id
     * does nothing.
     */
    private val buttonClickListener = View.OnClickListener { v ->

        when (v.id) {
            R.id.close_button -> {
                close()
            }
        }
    }



    private fun close() {
        // Contents are deleted before the task is removed.
        pollViewModel.deleteContents()
        finishAndRemoveTask()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        // Page scripts reach the bridge object under the name PushSDK.
        binding.webView.addJavascriptInterface(
            webViewBridgeService,
            "PushSDK"
        )
        // Lets this WebView accept third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    }


    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkPollActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // If either extra is missing, onCreate returns early, leaving an empty WebView with no
        // close listener.
        intent?.extras?.let {
            notificationId =
                it.getString("NotificationPendingIntent.EventPushId")
                    ?: return
            val pollUrl =
                it.getString("NotificationPendingIntent.Url")
                    ?: return
            // The page starts loading before the close listener is attached.
            loadUrl(pollUrl)
            setOnClickListeners()
        }


    }

}
