/*
 * Action with two separate shared instances, INSTANCE and ALTERNATE. Neither this class nor
 * DraneRenAction declares equals, so the two compare unequal and each matches only itself.
 */
package rennovan;

public final class DismissAction extends DraneRenAction {
    public static final DismissAction INSTANCE;
    public static final DismissAction ALTERNATE;

    static {
        DismissAction dismissAction = new DismissAction();
        INSTANCE = dismissAction;
        dismissAction = new DismissAction();
        ALTERNATE = dismissAction;
    }
}
