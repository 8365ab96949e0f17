package app.notifications

/** Constraint blocks that attach a reference to the given horizontal anchor. */
internal class SpreadConstraintLambda(private val scopeRef: l4.h_2, private val field: Int) :
    (l4.f_2) -> Unit {
    override fun invoke(scope: l4.f_2) {
        // Modes 1 and 3 are identical. Mode 0 is the one GetStartedContent uses, with its chain
        // reference. Any value other than 0 to 3 takes the last branch.
        when (this.field) {
            0 -> {
                val parent = scope.c
                l4.f_2.a(scope, parent)
                scope.i(l4.r_2(null, "parent"))
                scope.g(l4.r_2(null, "spread"))
                jb.e_2.A(scope.e, parent.e, 0.0f, 6)
                jb.e_2.A(scope.g, scopeRef, 0.0f, 6)
            }
            1 -> {
                scope.i(l4.r_2(null, "parent"))
                scope.g(l4.r_2(null, "spread"))
                jb.e_2.A(scope.e, scopeRef, 0.0f, 6)
                jb.e_2.A(scope.g, scope.c.g, 0.0f, 6)
            }
            2 -> {
                l4.f_2.a(scope, scope.c)
                jb.e_2.A(
                    scope.e,
                    scopeRef,
                    0.0f,
                    6
                )
                scope.g(l4.r_2(null, "spread"))
                scope.i(l4.r_2(null, "wrap"))
            }
            3 -> {
                scope.i(l4.r_2(null, "parent"))
                scope.g(l4.r_2(null, "spread"))
                jb.e_2.A(scope.e, scopeRef, 0.0f, 6)
                jb.e_2.A(scope.g, scope.c.g, 0.0f, 6)
            }
            else -> {
                val parent = scope.c
                l4.f_2.a(scope, parent)
                l4.f_2.d(scope, parent.e, scopeRef, 19f, 8f, 0.6f, 48)
            }
        }
    }
}
