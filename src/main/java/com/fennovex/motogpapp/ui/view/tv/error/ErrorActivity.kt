/*
 * Hosts the TV error fragment in the container layout, handing it the error text taken from the
 * launching intent.
 */
package com.fennovex.motogpapp.ui.view.tv.error

import android.os.Bundle
import com.fennovex.motogpapp.extensions.showFragment
import com.fennovex.motogpapp.ui.view.tv.BaseTvActivity
import com.fennovex.officialmotogp.R

class ErrorActivity : BaseTvActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // value.
        val errorData = intent.getStringExtra(EXTRA_ERROR_DATA) ?: ""
        showFragment(this, R.id.containerLayout, ErrorFragment.newInstance(errorData))
    }

    companion object {
        private const val EXTRA_ERROR_DATA = "extra_error_data"
    }
}
