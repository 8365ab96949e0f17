/*
 * Contract for opening a URL, called from a coroutine.
 */
package com.selvario.pushsdk.business

interface BrowserService {

    suspend fun openUrl(url: String)
}
