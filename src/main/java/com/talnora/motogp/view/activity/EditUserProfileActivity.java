/*
 * Hosts the profile-editing screen. It builds a ProfileComponent from the application component
 * and activity module, injects itself, and tints the screen with the grey colour resource. On a
 * fresh start only, it adds an EditUserProfileFragment to the fragment container. getComponentHost
 * returns this component, so it has to exist before any fragment asks for it.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.internal.HasComponent;
import com.talnora.motogp.di.internal.components.ProfileComponent;
import com.talnora.motogp.di.internal.components.UserProfileComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.EditUserProfileFragment;

public class EditUserProfileActivity extends BaseActivity implements HasComponent {

    ProfileComponent userComponent;

    @Override
    public Object getComponentHost() {
        return getUserComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        DeviceUtils.applyColor(this, R.color.colorGrey);
        // A non-null bundle means the activity is being recreated and the fragment added earlier
        // is restored with it, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, EditUserProfileFragment.newInstance());
        }
    }

    private void initComponent() {
        userComponent = UserProfileComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_profile;
    }


    @Override
    protected BasePresenter getViewPresenter() {
        return null;
    }

    public ProfileComponent getUserComponent() {
        return userComponent;
    }
}
