/*
 * Hosts the user profile screen. On creation it builds a profile component and injects the menu
 * presenter, binds the side menu with its first option selected, tints the status bar, and adds
 * the profile fragment. The component stays in a field and is exposed through getComponentObject.
 * Activity results are passed on to each fragment held by the support fragment manager.
 */
package com.talnora.motogp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.ActivityModule;
import com.talnora.motogp.internal.di.components.ProfileComponent;
import com.talnora.motogp.internal.di.components.UserProfileComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.UserProfileFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class UserProfileActivity extends BaseActivity implements HasComponent, MenuHost {

    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Override protected ActivityModule getActivityModule() {
        return super.getActivityModule();
    }

    @Inject
    MenuPresenter navigationController;

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    ProfileComponent component;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponent must run before setupMenu, since navigationController stays null until
        // component.inject fills it.
        initComponent();
        setupMenu();
        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);
        // The fragment is added only on a first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.profile_fragment_container, UserProfileFragment.newInstance());
        }
    }

    private void initComponent() {
        component =
                UserProfileComponentBuilder.builder().activityModule(getActivityModule()).appComponent(getAppComponent()).build();
        component.inject(this);
    }

    private void setupMenu() {
        navigationController.bindMenu(menu);
        navigationController.selectOption(0);
    }

    public ProfileComponent getComponent() {
        return component;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override protected BasePresenter getPresenter() {
        return navigationController;
    }


    @Override public void setMenuLocked() {
        navigationController.setLocked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Entries in this list can be null, hence the check; each non-null fragment receives the
        // same request code, result code and data.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
