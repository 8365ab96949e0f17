/*
 * A no-argument function that does nothing, whatever its kind.
 */
package video.options

class UnitThunk(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val unitThunk = UnitThunk(0)
        val unitThunkAlt = UnitThunk(1)
    }
}
