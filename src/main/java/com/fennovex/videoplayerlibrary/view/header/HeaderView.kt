/*
 * Inflates the header layout into this ConstraintLayout and resolves its children into a
 * HeaderViewBinding during init. It then sets the watch-again image's visibility from a boolean
 * styled attribute read from the XML attributes. Construction fails if any expected child is
 * absent, so binding is always complete once an instance exists. setText writes straight into the
 * bound header text view.
 */
package com.fennovex.videoplayerlibrary.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import bindings.HeaderViewBinding
import com.fennovex.officialmotogp.R
import com.google.android.material.textview.MaterialTextView
import listeners.HeaderClickListener
import app.player6.ThemeAttrs

class HeaderView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
) {

    val binding: HeaderViewBinding

    // The listener is never stored, so the getter always returns null.
    var headerClickListener: HeaderClickListener?
        get() = null
        set(value) {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_tv, this)
        // missingId moves to the next ID just before each lookup, so when the chain stops it names
        // the first absent view; e.g. if endGuideline and headerTextView are found but
        // startGuideline is not, the error names startGuideline.
        var missingId = R.id.endGuideline
        var boundViews: HeaderViewBinding? = null
        // The three guidelines are only checked for presence; only the header text and watch-again
        // views go into the binding.
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.endGuideline) != null) {
            missingId = R.id.headerTextView
            val headerTextView = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.headerTextView)
            if (headerTextView != null) {
                missingId = R.id.startGuideline
                if (ViewBindings.findChildViewById<Guideline>(this, R.id.startGuideline) != null) {
                    missingId = R.id.topGuideline
                    if (ViewBindings.findChildViewById<Guideline>(this, R.id.topGuideline) != null) {
                        missingId = R.id.watchAgainView
                        val watchAgainView =
                            ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.watchAgainView)
                        if (watchAgainView != null) {
                            boundViews = HeaderViewBinding(this, headerTextView, watchAgainView)
                        }
                    }
                }
            }
        }
        // boundViews is non-null only when every lookup succeeded, so this line ends construction
        // with the resource name of the first missing view.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )

        binding.watchAgainView.apply {
            context.theme.obtainStyledAttributes(
                attrs,
                ThemeAttrs.chipAttrs, 0, 0
            ).apply {
                // Attribute index 1 controls whether the watch again button is shown.
                visibility = if (
                    try {
                        // Defaulting to true keeps the button shown when the attribute is not set
                        // in XML.
                        getBoolean(1, true)
                    } finally {
                        // Recycling in finally releases the TypedArray even if the read throws,
                        // and does so before visibility is assigned.
                        recycle()
                    }
                ) {
                    DEFAULT_VISIBILITY
                } else {
                    GONE
                }
            }

            setOnClickListener { _ ->
                headerClickListener?.onBackButtonClicked()
            }
        }
    }

    fun setText(text: String) {
        binding.headerTextView.text = text
    }

    companion object {
        private const val DEFAULT_VISIBILITY = View.VISIBLE
    }
}
