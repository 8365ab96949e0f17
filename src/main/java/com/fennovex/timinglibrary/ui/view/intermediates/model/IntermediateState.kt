package com.fennovex.timinglibrary.ui.view.intermediates.model

/**
 * Possible states for an intermediate entry.
 */
enum class IntermediateState {
    /**
     * Entries always carry exactly one of these, since the model field is non-nullable.
     */
    ENABLE, DISABLE, SUMMARY
}
