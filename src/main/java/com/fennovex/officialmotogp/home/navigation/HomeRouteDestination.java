/*
 * Represents three home destinations as instances of one class, told apart by an int variant: 0
 * at_circuit, 1 home_main, 2 home_root. Each override switches on that variant to choose a route
 * string, toolbar options or a deep link, and hands any case it does not handle to the base class.
 * The three instances and their two option objects are created once in the static initializer.
 */
package com.fennovex.officialmotogp.home.navigation;

import app.modal.feature.ToolbarElevation;
import app.modal.feature.ToolbarInfo;

public final class HomeRouteDestination extends BaseHomeDestination {

    public static final HomeRouteDestination AT_CIRCUIT;
    public static final ToolbarElevation AT_CIRCUIT_OPTIONS;
    public static final HomeRouteDestination HOME_MAIN;
    public static final ToolbarElevation HOME_MAIN_OPTIONS;
    public static final HomeRouteDestination HOME_ROOT;
    // Selects which destination this instance stands for
    public final int variant;

    static {
        HomeRouteDestination homeRouteDestination = new HomeRouteDestination(0);
        AT_CIRCUIT = homeRouteDestination;
        HOME_MAIN = new HomeRouteDestination(1);
        HOME_ROOT = new HomeRouteDestination(2);

        // Both option objects are built with the same two false flags but remain separate
        // instances, one per destination.
        AT_CIRCUIT_OPTIONS = new ToolbarElevation(false,false);

        HOME_MAIN_OPTIONS = new ToolbarElevation(false,false);
    }

    /**
     * Any int is accepted; getRoute maps every value other than 0 and 1 to home_root, so variant 5
     * yields home_root with null toolbar info.
     */
    public HomeRouteDestination(int variant) {
        this.variant = variant;
    }

    @Override
    public ToolbarInfo getInfo() {
        switch (this.variant){
            case 0:
               return  AT_CIRCUIT_OPTIONS;

            case 1:
                return HOME_MAIN_OPTIONS;
            default:
                return super.getInfo();
        }



    }

    @Override
    public String getDeepLinkUri() {
        switch (this.variant){
            case 2:
                return buildPattern("raceapp://home");
            default:return super.getDeepLinkUri();
        }

    }

    @Override
    public final String getRoute() {
        switch (this.variant){
            case 0:
                return "at_circuit";
            case 1:
                return "home_main";
            default:
                return "home_root";
        }
    }
}
