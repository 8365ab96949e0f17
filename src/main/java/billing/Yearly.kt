/*
 * A yearly offer with yearly and monthly prices, whose formatted monthly price may be null.
 */
package billing

data class Yearly(
    override val id: String,
    val yearPrice: Float,
    val monthPrice: Float,
    val yearPriceWithCurrency: String,
    val monthPriceWithCurrency: String?,
    override val bestValue: Boolean
): Offer() {
    override fun withBestValue(bestValue: Boolean): Offer = copy(bestValue = bestValue)
}
