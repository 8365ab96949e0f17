/*
 * Shows a rider's front and rear tyre images side by side in a horizontal row that fills its
 * parent. Each call to render sets both image views from the image resource ids in a TyresUIModel.
 * The layout is inflated into this view when it is created, so render can be called right after
 * any of the three constructors.
 */
package com.fennovex.timinglibrary.ui.view.standing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fennovex.timinglibrary.databinding.ViewTyresBinding
import com.fennovex.timinglibrary.ui.view.standing.model.TyresUIModel

class TyresView : LinearLayout {

    private val binding = ViewTyresBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = HORIZONTAL
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun render(tyres: TyresUIModel) {
        binding.frontTyreImageView.setImageResource(tyres.frontTyre.image)
        binding.rearTyreImageView.setImageResource(tyres.rearTyre.image)
    }

}
