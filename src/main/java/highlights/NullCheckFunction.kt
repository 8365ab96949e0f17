package highlights

import model.Highlight

// Highlight callbacks that do nothing, used until a listener is set
class NullCheckFunction private constructor(private val kind: Int) : (Highlight) -> Unit {
    /**
     * Every kind returns without doing anything. The kind only tells the shared instances apart.
     */
    override fun invoke(highlight: Highlight) {
        when(kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }
    companion object {
        val INSTANCE_0 = NullCheckFunction(0)
        val INSTANCE_1 = NullCheckFunction(1)
        val INSTANCE_2 = NullCheckFunction(2)
    }
}
