/*
 * Exposes methods that JavaScript in a WebView can call, parsing each string payload with
 * toWebViewEvent on a background dispatcher. Tag events of type "assign" subscribe the carried tag
 * name through the event repository; other event types are ignored.
 */
package com.selvario.pushsdk.business

import android.webkit.JavascriptInterface
import com.selvario.pushsdk.common.extentions.toWebViewEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class WebViewBridgeServiceImpl(
    private val eventRepository: EventRepository,
    private val externalScope: CoroutineScope = GlobalScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WebViewBridgeService {

    @JavascriptInterface
    override fun getSDKData() {

    }

    @JavascriptInterface
    override fun emitTagEvent(data: String) {
        // Launching into externalScope returns to the JavaScript caller at once, while parsing and
        // the repository call run on ioDispatcher.
        externalScope.launch(ioDispatcher) {
            val webViewEvent = data.toWebViewEvent()

            // Only type "assign" yields a tag name; any other type leaves tagName null, so nothing
            // is subscribed.
            val tagName = when (webViewEvent.type) {
                "assign" -> webViewEvent.data.tagName
                else -> null
            }

            if (tagName != null) {
                eventRepository.subscribeTag(tagName)
            }
        }
    }

    @JavascriptInterface
    override fun emitAnalyticsEvent(data: String) {
        externalScope.launch(ioDispatcher) {
            val webViewEvent = data.toWebViewEvent()

            when (webViewEvent.type) {
                "click" -> {

                }

                else -> Unit
            }
        }
    }
}
