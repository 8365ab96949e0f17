/*
 * Front and rear tyre icons plus a flag saying whether tyres show.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

data class TyresUIModel (
    val showTyres: Boolean,
    val frontTyre: TyreImage,
    val rearTyre: TyreImage
)
