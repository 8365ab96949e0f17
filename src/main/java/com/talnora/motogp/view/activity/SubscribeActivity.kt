/*
 * Hosts the subscription packages fragment and routes results back into the paywall flow. A
 * successful login result is handed to the hosted SubscribeFragment when one is present; otherwise
 * it continues, like a successful request 111, with PaywallBaseActivity.openNext using this
 * activity's own intent.
 */
package com.talnora.motogp.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovex.officialmotogp.R
import com.talnora.motogp.presenter.BasePresenter
import com.talnora.motogp.view.fragment.SubscribeFragment

class SubscribeActivity : BasePresenterActivity() {
    override val layoutId: Int
        get() = R.layout.activity_more_packages

    /**
     * No presenter of its own; the presenters live in SubscribeFragment.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment(
            R.id.fragment_packages,
            SubscribeFragment.create()
        )
    }

    /**
     * Back presses go to PaywallBaseActivity.handleBack instead of the default behaviour.
     */
    override fun onBackPressed() {
        PaywallBaseActivity.handleBack(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 104: returning from login
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragment_packages)

            // The cast assumes fragment_packages holds a SubscribeFragment, as added in onCreate.
            if (fragment != null) {
                val fragmentPackages = fragment as SubscribeFragment
                fragmentPackages.onLoginSuccess()
            } else {
                PaywallBaseActivity.openNext(this, intent)
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            PaywallBaseActivity.openNext(this, intent)
        }
    }

}
