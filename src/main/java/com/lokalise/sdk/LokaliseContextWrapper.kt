package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * An activity's base context whose strings come through Lokalise: [LokaliseResources] gives the
 * stored translation, else the string packed in the app.
 */
class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    private val translated: Resources by lazy { TranslatedResources(base.resources, LokaliseResources(base)) }

    override fun getResources(): Resources = translated

    companion object {
        @JvmStatic
        fun wrap(base: Context): ContextWrapper = LokaliseContextWrapper(base)
    }

    /**
     * The base's resources with the strings translated. It takes the base's class loader and implementation, so that
     * drawables that name a class (a progress bar's) load as the base's do.
     */
    private class TranslatedResources(base: Resources, private val lokalise: LokaliseResources) : Resources(base.classLoader) {
        init {
            impl = base.impl
        }

        override fun getText(id: Int): CharSequence {
            val text = lokalise.getString(id)
            val packed = super.getText(id)
            return if (text == packed.toString()) packed else text
        }

        override fun getString(id: Int): String = lokalise.getString(id)
    }
}
