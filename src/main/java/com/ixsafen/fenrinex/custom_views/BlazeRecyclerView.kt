/*
 * Plain RecyclerView subclass with no added behavior; JvmOverloads generates the standard view
 * constructors, and defStyleAttr defaults to 0.
 */
package com.ixsafen.fenrinex.custom_views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * Custom RecyclerView for Blaze SDK components.
 */
class BlazeRecyclerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RecyclerView(context, attrs, defStyleAttr)
