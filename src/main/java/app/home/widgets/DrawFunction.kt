/*
 * Dual-purpose draw callback holding a captured object and a packed offset. Case 0 fills a
 * rectangle with the captured `Brush`. Any other index combines the offset with a value read from
 * the argument, passes the result to `g`, then invokes `c`.
 */
package app.home.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawFunction(
    @JvmField val captured: Any?,
    @JvmField val offset: Long,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val brush = captured as Brush
                (obj as DrawScope).drawRect(brush = brush, topLeft = Offset(offset))
                return Unit
            }

            else -> {
                val animation = captured as p0.z_2
                val placement = f4.j_2.c(((obj as d0.d_2).d() as f4.j_2).a, offset)
                animation.g(placement)
                animation.c.invoke()
                return Unit
            }
        }
    }
}
