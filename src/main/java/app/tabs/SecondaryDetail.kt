package app.tabs

/**
 * This passes tab = 1, where PrimaryDetail uses VideosScreen's default.
 */
data class SecondaryDetail(val name: String) : VideosScreen(tab = 1) {
    override val title: String = "$screenTitle $name"

    override val pathSegments = super.pathSegments + name

    override fun toString(): String = "Detail(name=$name)"
}
