/*
 * Gives each timing state a text color and an odd or even row background, all as Android color
 * resource ids.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

import com.fennovex.timinglibrary.R

/**
 * Both properties hold resource ids, not resolved colors, so they must be resolved through a
 * Context before drawing.
 */
enum class IntermediateColor(val textColor: Int, val backgroundColor: Int) {
    /**
     * Odd and even entries of a state share the text color and differ only in background, so
     * switching between them only changes row shading.
     */
    FAST_ODD(R.color.fast_time_text, R.color.fast_time_background_odd),
    FAST_EVEN(R.color.fast_time_text, R.color.fast_time_background_even),
    BEST_ODD(R.color.best_time_text, R.color.best_time_background_odd),
    BEST_EVEN(R.color.best_time_text, R.color.best_time_background_even),
    NONE_ODD(R.color.none_time_text, R.color.none_time_background_odd),
    NONE_EVEN(R.color.none_time_text, R.color.none_time_background_even),
    EMPTY_ODD(R.color.empty_time_text, R.color.empty_time_background_odd),
    EMPTY_EVEN(R.color.empty_time_text, R.color.empty_time_background_even),
    /**
     * The INTERMEDIATES entries use their own enabled text color, not a time-state one.
     */
    INTERMEDIATES_ODD(
        R.color.intermediates_enabled_text,
        R.color.intermediates_enabled_background_odd
    ),
    INTERMEDIATES_EVEN(
        R.color.intermediates_enabled_text,
        R.color.intermediates_enabled_background_even
    )
}
