/*
 * Shows a rider profile. onCreate injects the rider profile component, then adds a
 * RiderProfileFragment built from the rider_id and rider_name intent extras. The fragment is added
 * only on first creation, so a restored fragment stays in place after the activity is recreated.
 * setTitle lets other code write into the bound header text view.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.RiderProfileComponent;
import com.talnora.motogp.internal.di.components.RiderProfileComponentBuilder;
import com.talnora.motogp.internal.di.modules.RiderProfileModule;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.RiderProfileFragment;

public class RiderProfileActivity extends BaseActivity implements HasComponent {

    private RiderProfileComponent component;

    @Bind(R.id.rider_profile_title)
    TextView rider_profile_title;

    @Override
    public Object getComponent() {
        return getRiderProfileComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();

        // Missing extras arrive as null and are passed to the fragment unchanged.
        String riderId = getIntent().getStringExtra("rider_id");
        String riderName = getIntent().getStringExtra("rider_name");

        RiderProfileFragment riderFragment = RiderProfileFragment.newInstance(
                riderId,
                riderName
        );

        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, riderFragment);
        }
    }

    private void initComponent() {

        component = RiderProfileComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .riderProfileModule(new RiderProfileModule())
                .build();

        component.inject(this);
    }

    /**
     * Overloads the platform's setTitle(CharSequence). A call with a String argument lands here
     * and writes to rider_profile_title, not to the window title.
     */
    public void setTitle(String title) {
        this.rider_profile_title.setText(title);
    }

    public RiderProfileComponent getRiderProfileComponent() {
        return component;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rider_profile;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
