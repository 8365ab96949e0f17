/*
 * Videos screen on VideosScreen(0) that appends name to the inherited title and path.
 */
package app.tabs

data class PrimaryDetail(val name: String) : VideosScreen(0) {

    override fun getTitle(): String = "${super.getTitle()} $name"

    override fun getPathSegments(): List<*> = super.getPathSegments() + name

    override fun toString(): String = "Detail(name=$name)"
}
