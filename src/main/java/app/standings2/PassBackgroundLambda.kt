/*
 * Draws a coloured bar over a cell in two stages. With kind 0 it receives a CacheDrawScope and
 * returns an onDrawWithContent result whose block is a new instance of itself with kind 1. With
 * any other kind it receives the ContentDrawScope, draws the content, and then paints a
 * full-height rectangle in owner.color.
 */
package app.standings2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PassBackgroundLambda(
    private val owner: RiderRow,
    private val kind: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any): Any {
        when(kind){
            0 ->{
                val p1: CacheDrawScope = params as CacheDrawScope
                // The kind-1 instance shares the same owner, so owner.color is read at each draw,
                // not when the cache is built.
                return p1.onDrawWithContent(PassBackgroundLambda(owner, 1) as ContentDrawScope.() -> Unit)
            }
            else ->{
                val p1: ContentDrawScope = params as ContentDrawScope
                p1.drawContent()
                val backgroundColor = owner.color
                val cellRect = p1.size
                // The indicator width is in dp, so it is converted with the scope's density to get
                // the rectangle's pixel width.
                var toPx = with(p1) { PassContentLambdaDefaults.indicatorWidth.toPx() }
                // Full-height bar along the leading edge, drawn over the content
                p1.drawRect(
                    color = backgroundColor,
                    size = Size(toPx, cellRect.height)
                )
                return Unit
            }
        }
    }
}
