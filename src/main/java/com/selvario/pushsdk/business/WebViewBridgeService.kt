package com.selvario.pushsdk.business

/**
 * The object that a poll page's JavaScript calls.
 */
interface WebViewBridgeService {
    fun getSDKData()
    fun emitTagEvent(data: String)
    fun emitAnalyticsEvent(data: String)
}
