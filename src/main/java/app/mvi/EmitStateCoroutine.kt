/*
 * Emits one RefreshState, built from both flags, into the owner's sharedState.
 */
package app.mvi

class EmitStateCoroutine(private val owner: StateViewModel, private val refreshing: Boolean, private val forceReload: Boolean) {

    suspend fun run() {
        owner.sharedState.emit(RefreshState(forceReload, refreshing))
    }

}
