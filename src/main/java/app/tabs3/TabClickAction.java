/*
 * A click handler that passes the tab's title string to a callback. For the tabs shown here,
 * TabItem fills that string from the route.
 */
package app.tabs3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabClickAction implements Function0 {
    public final TabItem tab;
    public final Function1 callback;
    public final int mode;

    public TabClickAction(Function1 function1, TabItem tabItem, int i) {
        this.mode = i;
        this.callback = function1;
        this.tab = tabItem;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same title. Mode 0 returns Unit, and any other mode returns
        // Boolean.TRUE for callers that expect a Boolean result.
        switch (this.mode) {
            case 0:
                String str = this.tab.title;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                String title = this.tab.title;
                this.callback.invoke(title);
                return Boolean.TRUE;
        }
    }
}
