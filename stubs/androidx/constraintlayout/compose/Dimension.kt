// Stand-in for ConstraintLayout for Compose's Dimension (androidx.constraintlayout:constraintlayout-compose is
// not served, and has no JetBrains/desktop build): each dimension describes the solver dimension of
// constraintlayout-core (served) that a constraint layout hands to its solver.
package androidx.constraintlayout.compose

import androidx.constraintlayout.core.state.Dimension as SolverDimension

interface Dimension {
    companion object {
        /** As large as the content wants, as long as the constraints allow it. */
        val preferredWrapContent: Dimension
            get() = DimensionDescription { SolverDimension.Suggested(SolverDimension.WRAP_DIMENSION) }

        /** As large as the content wants. */
        val wrapContent: Dimension
            get() = DimensionDescription { SolverDimension.Fixed(SolverDimension.WRAP_DIMENSION) }

        /** The space between the constraints. */
        val fillToConstraints: Dimension
            get() = DimensionDescription { SolverDimension.Suggested(SolverDimension.SPREAD_DIMENSION) }

        /** A fraction of the parent's size. */
        fun percent(percent: Float): Dimension =
            DimensionDescription { SolverDimension.Percent(0, percent).suggested(SolverDimension.SPREAD_DIMENSION) }

        /** The size from the other side's size and a ratio such as "16:9". */
        fun ratio(ratio: String): Dimension =
            DimensionDescription { SolverDimension.Ratio(ratio).suggested(SolverDimension.SPREAD_DIMENSION) }
    }
}

class DimensionDescription(private val baseDimension: () -> SolverDimension) : Dimension {
    fun toSolverDimension(): SolverDimension = baseDimension()
}
