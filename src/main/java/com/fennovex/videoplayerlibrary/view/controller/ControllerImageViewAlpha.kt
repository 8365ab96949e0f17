/*
 * An ImageView whose setVisibility forces GONE whenever its current alpha is below 1, and passes
 * the requested visibility through only at full opacity.
 */
package com.fennovex.videoplayerlibrary.view.controller

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

class ControllerImageViewAlpha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ImageView(context, attrs, defStyle) {

    override fun setVisibility(visibility: Int) {
        Log.i(
            "ControllerImage",
            "Alpha: $alpha"
        )
        // Example: alpha 0.4 with VISIBLE requested gives GONE, while alpha 1.0 keeps VISIBLE.
        if (alpha < 1) {
            super.setVisibility(View.GONE)
        } else {
            super.setVisibility(visibility)
        }
    }

}
