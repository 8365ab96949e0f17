/*
 * A monthly offer; withBestValue returns a copy with only bestValue changed.
 */
package billing

data class Monthly(
    override val id: String,
    val monthPrice: Float,
    val monthPriceWithCurrency: String,
    override val bestValue: Boolean
): Offer() {
    override fun withBestValue(bestValue: Boolean): Offer = copy(bestValue = bestValue)
}
