package app.destination

/**
 * A class that represents the Predictor legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Predictor(override val externalUrl: String?) : LegalLink(1) {
  /**
   * Fixed lowercase name. Predictor passes 1 to LegalLink, as Fantasy and Guru do.
   */
  override fun getSdkName(): String = "motogp predictor"
}
