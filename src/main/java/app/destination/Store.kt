package app.destination

/**
 * A class that represents the Store legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Store(override val externalUrl: String?) : LegalLink(0) {
  /**
   * Fixed lowercase name. Store passes 0 to LegalLink, as Authentics and Tickets do.
   */
  override fun getSdkName(): String = "motogp store"
}
