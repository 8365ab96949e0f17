/*
 * Hosts InsideFragment under the shared side menu. onCreate builds and injects the InsideComponent
 * first, which supplies menuController. It then links the presenter to the bound menu view with
 * section 7 selected and finally places the fragment. The back key is taken over and passed to the
 * fragment's goBack rather than finishing the activity.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import javax.inject.Inject;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.InsideComponent;
import com.talnora.motogp.internal.di.components.InsideComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.fragment.InsideFragment;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class InsideActivity extends BaseActivity implements HasComponent {
    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Inject
    MenuPresenter menuController;

    private InsideComponent insideComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inside;
    }

    @Override
    public Object getComponent() {
        return getInsideComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        // Must follow setupComponent, since menuController is null until inject runs.
        setupMenu();
        replaceFragment(R.id.fragment_container, InsideFragment.newInstance());
    }

    private void setupComponent() {
        this.insideComponent = InsideComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.insideComponent.inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, returning true even with an empty container, so
        // this path never lets the default back handling finish the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (f != null) {
                // Assumes the container holds an InsideFragment; any other fragment type throws
                // ClassCastException.
                InsideFragment insideFragment = (InsideFragment) f;
                insideFragment.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter getMenuHost() {
        // Returning the presenter lets the base class route menu handling through it.
        return this.menuController;
    }

    private void setupMenu() {
        menuController.setMenu(menu);
        menuController.setSelectedSection(7);
    }

    /**
     * Opens the side menu through the presenter; the true argument is passed straight to showMenu.
     */
    public void showMenu() {
        this.menuController.showMenu(true);
    }

    public InsideComponent getInsideComponent() {
        return insideComponent;
    }

}
