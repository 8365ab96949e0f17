package app.event

/** Where an event's image is used. */
enum class AssetType {
    CARD,
    TOP,
    FLAG,
    BACKGROUND,
    UNKNOWN,
}
