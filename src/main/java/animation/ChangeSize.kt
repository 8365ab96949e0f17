/*
 * Value holder pairing an animation spec, an alignment and a size function, whose equality, hash
 * and text also account for a clip flag fixed at true.
 */
package animation

class ChangeSize(
    val animationSpec: d0.u0_2,
    val alignment: i2.f_2,
    val size: (Any?) -> Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ChangeSize) {
            if (alignment == other.alignment && size == other.size && animationSpec.equals(other.animationSpec)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val alignmentHash = alignment.hashCode() * 31
        // The hash folds in alignment, size, spec and then clip, in that order, multiplying by 31
        // before each addition.
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        val specHash = (animationSpec.hashCode() + sizeHash) * 31
        // clip is always true
        return true.hashCode() + specHash
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}
