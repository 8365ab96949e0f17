/*
 * A screen event that carries a title and a URL to open.
 */
package app.account

data class GoToMyAccount(val title: String, val url: String) : ScreenEvent()
