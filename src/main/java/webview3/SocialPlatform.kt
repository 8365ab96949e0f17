/*
 * An ExtraHandler for links whose params_url query parameter points to a social site. kind selects
 * the site, and the four companion instances cover each one. matches tests the parameter by
 * substring. handleUri passes both the full uri and a rewritten target to navigation.
 */
package webview3

import android.net.Uri
import app.welrolix.SwitchFunction2

class SocialPlatform(val kind: Int) : ExtraHandler() {

    override fun matches(uri: Uri): Boolean = when (kind) {
        0 -> uri.getQueryParameter("params_url")?.contains("facebook.com") ?: false
        1 -> uri.getQueryParameter("params_url")?.contains("www.instagram.com") ?: false
        2 -> uri.getQueryParameter("params_url")?.contains("www.tiktok.com") ?: false
        else -> uri.getQueryParameter("params_url")?.contains("twitter.com") ?: false
    }

    override fun getHost(): String = when (kind) {
        0 -> "facebook.com"
        1 -> "www.instagram.com"
        2 -> "www.tiktok.com"
        else -> "twitter.com"
    }

    override fun handleUri(uri: Uri, navigation: SwitchFunction2) {
        when (kind) {
            0 -> { val s = uri.getQueryParameter("params_url")?.replace("//", "/"); navigation(uri.toString(), s) }
            1 -> { val s = uri.getQueryParameter("params_url")?.replace("//", "/"); navigation(uri.toString(), s) }
            2 -> { val s = uri.getQueryParameter("params_url")?.replace("//", "/"); navigation(uri.toString(), s) }
            else -> { val s = uri.getQueryParameter("params_url")?.replace("//", "/"); navigation(uri.toString(), s) }
        }
    }

    companion object {
        @JvmField
        val FACEBOOK: SocialPlatform = SocialPlatform(0)
        @JvmField
        val INSTAGRAM: SocialPlatform = SocialPlatform(1)
        @JvmField
        val TIKTOK: SocialPlatform = SocialPlatform(2)
        @JvmField
        val TWITTER: SocialPlatform = SocialPlatform(3)
    }
}
