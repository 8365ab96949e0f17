/*
 * Riders screen that adds a literal "riders" segment before the name and reports "riders" as its
 * route name.
 */
package app.tabs

data class RiderItem(val nameSurname: String) : BaseScreen(Tab.riders) {
    override fun getTitle(): String = "riders - $nameSurname"
    override fun getPathSegments(): List<*> = super.getPathSegments() + "riders" + nameSurname
    override fun getRouteName(): String = "riders"

    override fun toString(): String = "Rider(nameSurname=$nameSurname)"
}
