/*
 * Video paywall screen whose initFragment hook places a new VideoPassFragment into
 * fragment_container.
 */
package com.talnora.motogp.view.activity

import com.fennovex.officialmotogp.R
import com.talnora.motogp.view.fragment.VideoPassFragment

class PaywallVideoPassActivity: PaywallVideoBaseActivity() {
    override fun initFragment() {
        addFragment(R.id.fragment_container, VideoPassFragment.create())
    }
}
