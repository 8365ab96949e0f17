/*
 * Wraps a leanback GuidedAction together with a light or dark theme. Because the constructor is
 * private, instances come only from Builder. Builder collects the usual action settings plus the
 * theme, builds a plain action through the parent builder, and then wraps it. The overridden
 * members read and write through delegate, so the configured values live in the inner action.
 */
package com.fennovex.motogpapp.ui.view.tv.guidedsteps

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * Custom button action for TV guided steps; forwards everything to the wrapped action.
 */
class GuidedActionButton private constructor(
    val delegate: GuidedAction,
    val theme: Theme
) : GuidedAction() {
    /**
     * The overrides in this block pass every call and argument straight to delegate and return its
     * result unchanged.
     */
    override fun E(): Boolean = delegate.E()
    override fun D(): Boolean = delegate.D()
    override fun setTitle(title: CharSequence) = delegate.setTitle(title)
    override fun u(): Boolean = delegate.u()
    override fun C(): Boolean = delegate.C()
    override fun B(): Boolean = delegate.B()
    override fun K(value: Boolean) = delegate.K(value)
    override fun t(): Boolean = delegate.t()
    override fun A(): Boolean = delegate.A()
    override fun w(): Boolean = delegate.w()
    override fun x(): Boolean  = delegate.x()
    override fun s(): CharSequence? = delegate.s()
    override fun getSubActions(): MutableList<GuidedAction> = delegate.getSubActions()
    override fun q(): Int = delegate.q()
    override fun p(): CharSequence? = delegate.p()
    override fun o(): Int = delegate.o()
    override fun n(): CharSequence? = delegate.n()
    override fun m(): Int = delegate.m()
    override fun l(): Int = delegate.l()
    override fun k(): CharSequence? = delegate.k()
    override fun j(): Int = delegate.j()
    override fun getAutofillHints(): Array<String> = delegate.getAutofillHints()
    override fun setEditDescription(editDescription: CharSequence) = delegate.setEditDescription(editDescription)
    override fun setEditTitle(editTitle: CharSequence) = delegate.setEditTitle(editTitle)
    override fun setDescription(description: CharSequence) = delegate.setDescription(description)

    enum class Theme {
        LIGHT,
        DARK
    }

    class Builder(context: Context) : GuidedAction.Builder(context) {
        /**
         * Stays LIGHT when setTheme is never called.
         */
        private var theme: Theme = Theme.LIGHT

        fun setTheme(theme: Theme): Builder {
            // The qualifier is needed because the parameter shadows the property.
            this@Builder.theme = theme
            return this
        }

        /**
         * super.build() applies all parent-builder settings. The !! throws NullPointerException if
         * it returns null. The declared return type is GuidedAction, so callers must cast to
         * GuidedActionButton to read theme.
         */
        override fun build(): GuidedAction {
            return GuidedActionButton(
                delegate = super.build()!!,
                theme = theme
            )
        }
    }
}
