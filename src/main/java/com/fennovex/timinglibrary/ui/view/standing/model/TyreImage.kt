/*
 * Maps each tyre compound to the drawable resource id of its icon.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

import com.fennovex.timinglibrary.R

enum class TyreImage(val image: Int) {
    SLICK_HARD(R.drawable.ic_tyres_slick_hard),
    SLICK_MEDIUM(R.drawable.ic_tyres_slick_medium),
    SLICK_SOFT(R.drawable.ic_tyres_slick_soft),
    /**
     * SLICK_SPECIAL shares the unknown-tyre drawable, so it renders exactly like UNKNOWN.
     */
    SLICK_SPECIAL(R.drawable.ic_tyres_unknown),
    WET_EXTRA_SOFT(R.drawable.ic_tyres_wet_extra_soft),
    WET_MEDIUM(R.drawable.ic_tyres_wet_medium),
    WET_SOFT(R.drawable.ic_tyres_wet_soft),
    UNKNOWN(R.drawable.ic_tyres_unknown)
}
