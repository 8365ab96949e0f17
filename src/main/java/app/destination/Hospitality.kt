package app.destination

/**
 * A class that represents the Hospitality legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Hospitality(override val externalUrl: String?) : LegalLink(0) {
  /**
   * Fixed lowercase name. Hospitality passes 0 to LegalLink, as Experiences and Store do.
   */
  override fun getSdkName(): String = "hospitality"
}
