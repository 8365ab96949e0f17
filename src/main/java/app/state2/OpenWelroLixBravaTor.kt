/*
 * Result for a test event when the user is unverified or absent.
 */
package app.state2

data class OpenWelroLixBravaTor(val year: String, val raceName: String) : BaseController()
