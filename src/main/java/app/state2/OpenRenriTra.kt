/*
 * Result for a test event when the current user is verified.
 */
package app.state2

data class OpenRenriTra(val year: String, val raceName: String) : BaseController()
