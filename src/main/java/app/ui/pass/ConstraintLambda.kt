/*
 * Supplies a constraint-setup callback that, given a q_2 scope, builds two references from firstId
 * and secondId and attaches anchor links to each through scope.c. The kind field picks one of two
 * fixed layouts: 0 runs the first, and every other value falls to the else branch. Each link is a
 * helper.m call that pairs an anchor of the current reference with an anchor of another one, plus
 * a float offset.
 */
package app.ui.pass

import l4.g_2
import l4.q_2

/**
 * The two ids and kind are fixed at construction, and invoke keeps no other state, so one instance
 * can be passed wherever a (q_2) -> Unit is expected.
 */
class ConstraintLambda(
    @JvmField val kind: Int,
    @JvmField val firstId: String,
    @JvmField val secondId: String,
) : (q_2) -> Unit {
    override fun invoke(scope: q_2) {
        when (kind) {
            0 -> {
                val result = listOf(g_2(firstId), g_2(secondId))
                val iconRef = result[0]
                val textRef = result[1]
                // The first reference is linked against helper.b(). It is the only link in either
                // layout with a nonzero offset (5.0f).
                scope.c(iconRef) { helper ->
                    val parent = helper.b()
                    val iconEnd = helper.a()
                    val parentEnd = parent.a()
                    helper.m(iconEnd, parentEnd, 5.0f)
                }
                scope.c(textRef) { helper ->
                    val iconParent = helper.a(iconRef)
                    val textStart = helper.c()
                    val iconX = iconParent.e()
                    helper.m(textStart, iconX, 0.0f)
                }
            }
            else -> {
                val result = listOf(g_2(firstId), g_2(secondId))
                val viewRef = result[0]
                val imageRef = result[1]
                // In this layout the two references link to each other in both directions, all
                // with zero offset. The first matches the second's k(), c() and a() anchors. The
                // second ties its k() to the first's g() and matches its c() and a().
                scope.c(viewRef) { helper ->
                    val imageParent = helper.a(imageRef)
                    val viewTop = helper.k()
                    val imageTop = imageParent.k()
                    helper.m(viewTop, imageTop, 0.0f)
                    val viewStart = helper.c()
                    val imageStart = imageParent.c()
                    helper.m(viewStart, imageStart, 0.0f)
                    val viewEnd = helper.a()
                    val imageEnd = imageParent.a()
                    helper.m(viewEnd, imageEnd, 0.0f)
                }
                scope.c(imageRef) { helper ->
                    val viewParent = helper.a(viewRef)
                    val imageTop = helper.k()
                    val viewBottom = viewParent.g()
                    helper.m(imageTop, viewBottom, 0.0f)
                    val imageStart = helper.c()
                    val viewStart = viewParent.c()
                    helper.m(imageStart, viewStart, 0.0f)
                    val imageEnd = helper.a()
                    val viewEnd = viewParent.a()
                    helper.m(imageEnd, viewEnd, 0.0f)
                }
            }
        }
    }
}
