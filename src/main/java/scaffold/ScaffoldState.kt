/*
 * Holds the snackbar host state as one value for a scaffold.
 */
package scaffold

import androidx.compose.material3.SnackbarHostState

data class ScaffoldState(
    @JvmField val snackbarHostState: SnackbarHostState
)
