package app.version

/** How one version string stands to another. */
enum class VersionComparison {
    OLDER,
    EQUAL,
    NEWER,
}
