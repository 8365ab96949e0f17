/*
 * Contract for views that can show and hide an overlay.
 */
package com.fennovex.timinglibrary.ui.view

interface HasOverlayView {
    fun showOverlay()

    fun hideOverlay()
}
