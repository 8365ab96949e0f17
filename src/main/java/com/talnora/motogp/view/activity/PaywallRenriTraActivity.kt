/*
 * Paywall screen whose initFragment hook places a new RenriTraFragment into fragment_container.
 */
package com.talnora.motogp.view.activity

import com.fennovex.officialmotogp.R
import com.talnora.motogp.view.fragment.RenriTraFragment

class PaywallRenriTraActivity: PaywallBaseActivity() {

    override fun initFragment() {
        addFragment(R.id.fragment_container, RenriTraFragment.create())
    }
}
