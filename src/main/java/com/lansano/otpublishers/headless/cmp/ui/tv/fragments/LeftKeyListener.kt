/*
 * Listens for keys on the group detail fragment. When c_2.m(keyCode, event) returns 21, it toggles
 * the selection (type 0) or the consent (any other type) and consumes the key. Any other result
 * passes the key through.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.c_2

class LeftKeyListener(
    private val type: Int,
    private val fragment: TvGroupDetailFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when(type) {
            0 -> {
                // Throws if event is null.
                if (c_2.m(keyCode, event!!) == 21) {
                    fragment.toggleSelection()
                    true
                } else {
                    false
                }
            }
            else -> {
                if (c_2.m(keyCode, event!!) == 21) {
                    fragment.toggleConsent()
                    true
                } else {
                    false
                }
            }
        }
    }
}
