package com.fennovex.timinglibrary.ui.view

import rx.DisposableGroup

interface RxView {

    fun getDisposables(): DisposableGroup

    /**
     * Disposes the whole group, ending every subscription added to it.
     */
    fun destroy() {
        getDisposables().dispose()
    }
}
