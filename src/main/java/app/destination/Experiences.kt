package app.destination

/**
 * A class that represents the Experiences legal link.
 *
 * @property externalUrl The URL to redirect to.
 */
data class Experiences(override val externalUrl: String?) : LegalLink(0) {
  /**
   * Fixed lowercase name. Experiences passes 0 to LegalLink; Fantasy, Guru and Predictor pass 1.
   */
  override fun getSdkName(): String = "experiences"
}
