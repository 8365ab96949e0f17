/*
 * Registers an always-enabled back callback in onCreate, so subclasses that call super.onCreate
 * ignore system back unless a callback registered later handles it.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed without navigating.
                }
            })
    }
}
