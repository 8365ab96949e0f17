package app.content4

/**
 * The type of a content item as the content service names it (value, matched ignoring case).
 */
enum class ContentType(val value: String) {
    Article("ARTICLE"),
    Video("VIDEO"),
    Gallery("GALLERY"),
    Photo("PHOTO"),
    Playlist("PLAYLIST"),
    Promo("PROMO"),
    PromoContent("PROMO_CONTENT"),
    Bio("BIO"),
    BioContent("BIO_CONTENT"),
    Document("DOCUMENT"),
}
