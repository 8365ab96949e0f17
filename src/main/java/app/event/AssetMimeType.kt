package app.event

/** The format of an event's image. */
enum class AssetMimeType {
    JPG,
    SVG,
    UNKNOWN,
}
