package app.destination

/**
 * A class that represents the Tickets legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Tickets(override val externalUrl: String?) : LegalLink(0) {
  /**
   * Fixed lowercase name. Tickets passes 0 to LegalLink, as Store and Hospitality do.
   */
  override fun getSdkName(): String = "tickets"
}
