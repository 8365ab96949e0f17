/*
 * Views own a CompositeDisposable; the default destroy disposes every subscription added to it.
 */
package com.fennovex.timinglibrary.ui.view

import io.reactivex.disposables.CompositeDisposable

interface RxView {

    val disposables: CompositeDisposable

    fun destroy() {
        disposables.dispose()
    }
}
