package app.tabs

data class PrimaryDetail(val name: String) : VideosScreen() {

    override val title: String = "$screenTitle $name"

    override val pathSegments = super.pathSegments + name

    /**
     * This is the same text as SecondaryDetail.toString, so logs cannot tell the two apart.
     */
    override fun toString(): String = "Detail(name=$name)"
}
