package app.destination

/**
 * A class that represents the Authentics legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Authentics(override val externalUrl: String?) : LegalLink(0) {
  /**
   * Fixed lowercase name. Authentics passes 0 to LegalLink, as Store and Tickets do.
   */
  override fun getSdkName(): String = "motogp authentics"
}
