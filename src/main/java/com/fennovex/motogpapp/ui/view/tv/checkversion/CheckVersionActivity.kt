/*
 * Hosts the TV version-check fragment in the container layout. It passes the fragment the
 * allow-continue flag read from the launching intent.
 */
package com.fennovex.motogpapp.ui.view.tv.checkversion

import android.os.Bundle
import com.fennovex.motogpapp.extensions.showFragment
import com.fennovex.motogpapp.ui.view.tv.BaseTvActivity
import com.fennovex.officialmotogp.R

class CheckVersionActivity : BaseTvActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, this defaults to false, so continuing is disallowed unless the
        // sender sets the flag.
        val allowContinue = intent.getBooleanExtra(EXTRA_ALLOW_CONTINUE, false)
        showFragment(this, R.id.containerLayout, CheckVersionFragment.newInstance(allowContinue))
    }

    companion object {
        private const val EXTRA_ALLOW_CONTINUE = "extra_allow_continue"
    }
}
