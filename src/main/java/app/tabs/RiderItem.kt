package app.tabs

data class RiderItem(val nameSurname: String) : BaseScreen(Tab.riders) {
    override val title: String = "riders - $nameSurname"
    /**
     * The fixed segment "riders" comes before the name. routeName is also "riders".
     */
    override val pathSegments: List<String> = super.pathSegments + "riders" + nameSurname
    override val routeName: String = "riders"

    override fun toString(): String = "Rider(nameSurname=$nameSurname)"
}
