/*
 * An event holding a page title and URL, which EffectHandler passes to shareText.
 */
package app.webview3

internal data class OnShare(val title: String, val url: String) : NavigationEvent()
