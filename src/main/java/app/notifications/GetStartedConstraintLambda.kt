package app.notifications

/**
 * Shared constraint and drawing blocks; the mode selects the block and the receiver type
 * (constrain scope, draw scope or cache draw scope) depends on it.
 */
internal class GetStartedConstraintLambda(private val switchingField: Int) :
    (Any?) -> Any? {
    /**
     * Each instance runs one fixed mode. The cast in each branch throws if the caller passes the
     * wrong scope type for that mode. Modes 0, 2 and 6 are identical, and so are 3 and 7, but each
     * is a separate instance, so editing one branch leaves the others as they are.
     */
    override fun invoke(scope: Any?): Any? {
        when (this.switchingField) {
            0 -> {
                val constrainScope = scope as l4.f_2
                constrainScope.i(l4.r_2(null, "parent"))
                constrainScope.g(l4.r_2(null, "parent"))
                return Unit
            }
            1 -> {
                val constrainScope = scope as l4.f_2
                jb.e_2.A(constrainScope.g, constrainScope.c.g, 0.0f, 6)
                return Unit
            }
            2 -> {
                val constrainScope = scope as l4.f_2
                constrainScope.i(l4.r_2(null, "parent"))
                constrainScope.g(l4.r_2(null, "parent"))
                return Unit
            }
            3 -> {
                val constrainScope = scope as l4.f_2
                val top = constrainScope.g
                val parent = constrainScope.c
                jb.e_2.A(top, parent.g, 0.0f, 6)
                constrainScope.g(l4.r_2(null, "wrap"))
                l4.f_2.a(constrainScope, parent)
                return Unit
            }
            4 -> {
                val drawScope = scope as r2.d_2
                r2.d_2.D(drawScope, GetStartedBackground.gradient, 0L, drawScope.e(), 0.0f, null, 122)
                return Unit
            }
            5 -> {
                val cacheScope = scope as m2.c_2
                // Mode 5 wraps the mode 4 instance, so the get started gradient is drawn through
                // the cached draw block.
                return cacheScope.a(c0.w0_2(drawGetStartedGradient, 6))
            }
            6 -> {
                val constrainScope = scope as l4.f_2
                constrainScope.i(l4.r_2(null, "parent"))
                constrainScope.g(l4.r_2(null, "parent"))
                return Unit
            }
            7 -> {
                val constrainScope = scope as l4.f_2
                val top = constrainScope.g
                val parent = constrainScope.c
                jb.e_2.A(top, parent.g, 0.0f, 6)
                constrainScope.g(l4.r_2(null, "wrap"))
                l4.f_2.a(constrainScope, parent)
                return Unit
            }
            8 -> {
                val drawScope = scope as r2.d_2
                r2.d_2.D(drawScope, OnboardingBackground.gradient, 0L, drawScope.e(), 0.0f, null, 122)
                return Unit
            }
            else -> {
                val cacheScope = scope as m2.c_2
                return cacheScope.a(c0.w0_2(drawOnboardingGradient, 6))
            }
        }
    }

    /**
     * Fixed shared instances. GetStartedContent stores them once and never needs to rebuild them,
     * because they capture nothing.
     */
    companion object {
        @JvmField
        val fillParentConstraints = GetStartedConstraintLambda(0)

        @JvmField
        val topToParentConstraints = GetStartedConstraintLambda(1)

        @JvmField
        val fullSizeConstraints = GetStartedConstraintLambda(2)

        @JvmField
        val topWrapContentConstraints = GetStartedConstraintLambda(3)

        @JvmField
        val drawGetStartedGradient = GetStartedConstraintLambda(4)

        @JvmField
        val cacheGetStartedGradient = GetStartedConstraintLambda(5)

        @JvmField
        val matchParentConstraints = GetStartedConstraintLambda(6)

        @JvmField
        val centeredTopWrapConstraints = GetStartedConstraintLambda(7)

        @JvmField
        val drawOnboardingGradient = GetStartedConstraintLambda(8)

        @JvmField
        val cacheOnboardingGradient = GetStartedConstraintLambda(9)
    }
}
