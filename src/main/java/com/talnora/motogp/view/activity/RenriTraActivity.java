/*
 * Hosts the timing screen: when the base host asks for its content, a new TimingFragment is placed
 * into the fragment container.
 */
package com.talnora.motogp.view.activity;

import android.support.v4.app.Fragment;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.fragment.TimingFragment;

public class RenriTraActivity extends FragmentHostActivity {

    @Override protected void initFragment() {
        Fragment fragment = TimingFragment.newInstance();
        replaceFragment(R.id.fragment_container, fragment);
    }

}
