package com.talnora.motogp.view.menu;

/**
 * An activity that holds the side menu: its fragments' menu buttons ask it to open the menu.
 * Written from its callers (no file had it).
 */
public interface MenuHost {
    void openMenu();
}
