package app.environment2

import android.content.Context

/**
 * Applies the currently selected environment.
 */
internal data class ApplyAction(val context: Context) : EnvironmentAction()
