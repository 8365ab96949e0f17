package com.talnora.motogp.presenter;

import com.talnora.motogp.view.MenuView;

import java.util.function.BooleanSupplier;

import javax.inject.Inject;

/**
 * Drives a screen's side menu: the section of the screen is the menu's selected option, and an
 * opened menu shows the options for the user's login state. Written from its callers (no file
 * had it). Whether the user is signed in is handed to it (by the earlier app's Dagger graph, which
 * is in no file).
 */
public class MenuPresenter extends BasePresenter<MenuView> {

    private final BooleanSupplier userLoggedIn;

    @Inject
    public MenuPresenter(BooleanSupplier userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

    public void setMenu(MenuView menu) {
        setView(menu);
    }

    public void setSelectedSection(int section) {
        getView().setSelectedOption(section);
    }

    public void setMenuOpen(boolean open) {
        if (open) {
            getView().showLoginState(userLoggedIn.getAsBoolean()
                    ? MenuView.LoginState.LOGGED : MenuView.LoginState.NOT_LOGGED, true);
        } else {
            getView().closeMenu(true);
        }
    }
}
