package com.npaw.core.options

import org.json.JSONException

/**
 * Listener for changes in option values.
 *
 * Implementations of this interface are notified whenever an option is set or updated.
 */
internal fun interface OnOptionChangedListener {

    /**
     * Called when the value of an option changes.
     *
     * @param optionName The name of the option that changed.
     * @param newValue The new value of the option, or `null`.
     */
    @Throws(JSONException::class)
    fun onOptionChanged(optionName: String, newValue: Any?)
}
