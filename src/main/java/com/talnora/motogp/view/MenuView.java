package com.talnora.motogp.view;

/**
 * The side menu as its presenter drives it ({@code view.menu.MotoGpMenu} implements it). Written
 * with the members that {@link com.talnora.motogp.presenter.MenuPresenter} calls (no file had it).
 */
public interface MenuView {

    enum LoginState {
        LOGGED,
        NOT_LOGGED
    }

    void setSelectedOption(int optionSelected);

    /** Shows the menu's options for the login state. */
    void showLoginState(LoginState loginState, boolean animate);

    void closeMenu(boolean animate);
}
