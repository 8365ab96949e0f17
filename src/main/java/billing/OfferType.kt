package billing

/** The kind of an offer available to the user, by its key in the offers response. */
enum class OfferType(val key: String) {
    VIDEOPASS("videopass"),
    RENRITRA("renritra"),
}
