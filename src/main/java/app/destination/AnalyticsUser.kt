package app.destination

/**
 * Represents an analytics user
 * @param id The id of the user
 * @param userType The type of the user
 * @param subscriptionType The subscription type of the user
 * @param language The language of the user
 * @param country The country of the user
 * @param favRider The favorite rider of the user
 * @param isLogged Whether the user is logged
 */
data class AnalyticsUser(
  val id: String = "",
  val userType: String = "free",
  val subscriptionType: String = "none",
  val language: String = "",
  val country: String = "",
  val favRider: String = "",
  val isLogged: Boolean = false,
) {
  /**
   * Empty companion object, so extension functions can be declared on AnalyticsUser.Companion.
   */
  companion object
}
