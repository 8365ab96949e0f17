/*
 * Suspending callable that, when invoked, hands the scaffold's snackbarHostState and the stored
 * SecondaryErrorSnackBar to sendAction.
 */
package rennovan

import app.compose2.sendAction
import app.snackbar.SecondaryErrorSnackBar
import scaffold.ScaffoldState

class FilterLoadCoroutine(
    private val source: ScaffoldState,
    private val collector: SecondaryErrorSnackBar,
    val kind: Int
) {

    suspend operator fun invoke() {
        val snackbarHostState = source.snackbarHostState

        sendAction(snackbarHostState, collector)
    }
}
