package app.destination

/**
 * A class that represents the Fantasy legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Fantasy(override val externalUrl: String?) : LegalLink(1) {
  /**
   * Fixed lowercase name. Fantasy passes 1 to LegalLink, as Guru and Predictor do.
   */
  override fun getSdkName(): String = "motogp fantasy"
}
