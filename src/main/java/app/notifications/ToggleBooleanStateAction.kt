package app.notifications

class ToggleBooleanStateAction(
    private val state: r1.v0_2,
    private val holder: l4.p_2,
    private val field: Int
) : () -> Unit {
    /**
     * field is never read here, so every instance behaves the same.
     */
    override fun invoke() {
        // every variant flips the flag and marks the constraint set as changed
        state.value = !(state.value as Boolean)
        holder.d = true
    }
}
