package billing

/**
 * A subscription offer shown on the paywall: Monthly or Yearly. Only one offer of a list is
 * marked as the best value.
 */
abstract class Offer {
    abstract val id: String
    abstract val bestValue: Boolean

    abstract fun withBestValue(bestValue: Boolean): Offer
}
