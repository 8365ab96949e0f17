/*
 * Implements a function type over l4.f_2 so an instance can be handed over wherever such a block
 * is expected; invoke picks one branch by the kind fixed at construction and applies that branch's
 * calls to the given scope, drawing anchors from the scope and from parentRef. Nothing is
 * returned, so every effect lies in the calls made on scope.
 */
package app.notifications

/**
 * Constraint blocks for `constrainAs`, selected by [kind]. [parentRef] is the reference the
 * constrained item is positioned against.
 */
class ConstraintBlock(
    val parentRef: l4.g_2,
    val kind: Int
) : (l4.f_2) -> Unit {

    override fun invoke(scope: l4.f_2) {
        val refs = scope

        // kind is not range-checked: 6 and every value outside 0 to 6, negatives included, run the
        // same three calls, so a new layout needs its own branch ahead of else.
        when (kind) {
            0 -> {
                val start = refs.d
                val a = parentRef
                j3.b_2.m(start, a.d, 0f, 6)
                j3.b_2.m(refs.f, a.f, 0f, 6)
                jb.e_2.A(refs.e, a.e, 130f, 4)
                refs.i(l4.r_2(null, "spread"))
            }

            1 -> {
                val start = refs.d
                val parent = refs.c
                j3.b_2.m(start, parent.d, 0f, 6)
                j3.b_2.m(refs.f, parentRef.d, 0f, 6)
                l4.f_2.c(refs, parent)
            }

            // Unlike kinds 0 and 1, this anchors refs.d to parentRef.f with an 8f offset instead
            // of 0f.
            2 -> {
                j3.b_2.m(refs.d, parentRef.f, 8f, 4)
                val parent = refs.c
                l4.f_2.c(refs, parent)
                j3.b_2.m(refs.f, parent.f, 0f, 6)
            }

            3 -> {
                val parent = refs.c
                l4.f_2.a(refs, parent)
                l4.f_2.d(refs, parent.e, parentRef.e, 19f, 8f, 0.6f, 48)

                // Width fills the constraints but keeps a minimum of 48.
                val width = l4.r_2(null, "spread")
                val widthMin = width.c
                widthMin.a = f4.f_2(48f)
                widthMin.b_4 = null
                refs.i(width)

                // Height fills the constraints but keeps a minimum of 32.
                val height = l4.r_2(null, "spread")
                val heightMin = height.c
                heightMin.a = f4.f_2(32f)
                heightMin.b_4 = null
                refs.g(height)
            }

            // Kinds 4 and 5 share their first two calls; only 4 passes the "60.000004%" string
            // instead of "spread" and adds a fixed 24f value through refs.g.
            4 -> {
                val parent = refs.c
                l4.f_2.e(refs, parent.d, parent.f, 16f, 16f, 0f, 112)
                jb.e_2.A(refs.g, parentRef.e, 12f, 4)
                refs.i(l4.r_2(null, "60.000004%"))
                refs.g(l4.r_2(f4.f_2(24f), null))
            }

            5 -> {
                val parent = refs.c
                l4.f_2.e(refs, parent.d, parent.f, 16f, 16f, 0f, 112)
                jb.e_2.A(refs.g, parentRef.e, 12f, 4)
                refs.i(l4.r_2(null, "spread"))
            }

            6 -> {
                refs.b(parentRef)
                refs.i(l4.r_2(null, "spread"))
                refs.g(l4.r_2(null, "spread"))
            }

            else -> {
                refs.b(parentRef)
                refs.i(l4.r_2(null, "spread"))
                refs.g(l4.r_2(null, "spread"))
            }
        }
    }
}
