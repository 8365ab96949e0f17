/*
 * Carries one LiveVideoInfo as an ItemState, printed as Live(data=...).
 */
package app.state

data class LiveItem(
    val data: LiveVideoInfo
) : ItemState() {
    override fun toString(): String = "Live(data=$data)"
}
