/*
 * Like PrimaryDetail but on VideosScreen(1); both print as Detail(name=...), though instances of
 * the two are never equal.
 */
package app.tabs

data class SecondaryDetail(val name: String) : VideosScreen(1) {
    override fun getTitle(): String = "${super.getTitle()} $name"

    override fun getPathSegments(): List<*> = super.getPathSegments() + name

    override fun toString(): String = "Detail(name=$name)"
}
