/*
 * Notification icon and colour resource IDs, defaulting to the SDK icon and black.
 */
package com.selvario.pushsdk

data class PushTheme(
    val largeIconRes: Int = R.drawable.ic_notification,
    val smallIconRes: Int = R.drawable.ic_notification,
    val color: Int = android.R.color.black
)
