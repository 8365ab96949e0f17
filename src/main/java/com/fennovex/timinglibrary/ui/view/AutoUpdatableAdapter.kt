package com.fennovex.timinglibrary.ui.view

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.Adapter

/**
 * An interface which can be applied to [the RecyclerView Adapters][Adapter] to introduce
 * an [autoNotify] extension function.
 */
interface AutoUpdatableAdapter {

    /**
     * Notifies the observer using [DiffUtil]'s calculated diff.
     *
     * @param old             The previous list of items in the [RecyclerView].
     * @param new             The new list of items the [RecyclerView] should display.
     * @param compare         A lambda which compares both lists' items to identify if both objects
     * represent the same item.
     * @param sameContent     A lambda that returns whether the items' content are the same.
     */
    fun <T> Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean,
        sameContent: (T, T) -> Boolean
    ) {
        // calculateDiff runs synchronously on the calling thread, and the callbacks index old and
        // new directly, so both lists must stay unchanged until dispatch finishes.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            // Decides item identity; only pairs matched here go on to areContentsTheSame.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                    = compare(old[oldItemPosition], new[newItemPosition])

            // Returning false marks that row as changed.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                    = sameContent(old[oldItemPosition], new[newItemPosition])

        }).dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

}
