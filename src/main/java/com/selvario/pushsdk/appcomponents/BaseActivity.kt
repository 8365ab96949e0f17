package com.selvario.pushsdk.appcomponents

import android.os.Bundle

import androidx.activity.p
import androidx.appcompat.app.d

open class BaseActivity : d() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is created enabled and its handler does nothing, so back presses do not
        // leave this screen.
        getOnBackPressedDispatcher().i(
            this,
            object : p(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed without navigating.
                }
            })
    }
}
