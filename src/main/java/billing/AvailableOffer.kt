/*
 * Holds an offer id and type; toString prints a different class name.
 */
package billing

data class AvailableOffer(
    val id: String,
    val type: OfferType
) {
    override fun toString(): String = "FennovexAvailableOfferEntity(id=$id, type=$type)"
}
