/*
 * Data pair holding an offset function and an animation spec, compared by value.
 */
package animation

data class Slide(
    val slideOffset: (Any) -> Any,
    val animationSpec: d0.u0_2
)
