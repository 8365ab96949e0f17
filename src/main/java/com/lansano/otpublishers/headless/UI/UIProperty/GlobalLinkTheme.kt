package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The app's theme for every link of the consent screens ("globalTheme" of its UX settings), under the
 * letters that the screens read: [b] whether links are underlined, [c] their colour.
 */
class GlobalLinkTheme {
    @JvmField var b: Boolean = true
    @JvmField var c: String? = null
}
