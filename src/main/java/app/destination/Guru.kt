package app.destination

/**
 * A class that represents the Guru legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Guru(override val externalUrl: String?) : LegalLink(1) {
  /**
   * Fixed lowercase name. Guru passes 1 to LegalLink, as Fantasy and Predictor do.
   */
  override fun getSdkName(): String = "motogp guru"
}
