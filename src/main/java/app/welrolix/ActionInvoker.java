/*
 * Packs a string and a one-argument callback into a no-argument function whose behaviour is fixed
 * by kind at construction. Kind 0 wraps the text in OnAtCircuitClicked and kind 1 forwards both to
 * an outside helper. Any other kind wraps the text in AtCircuitClicked.
 */
package app.welrolix;

import home.screen.AtCircuitClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    public ActionInvoker(String text, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    /**
     * The two-argument form always selects kind 1.
     */
    public ActionInvoker(String text, Function1 callback) {
        this.kind = 1;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnAtCircuitClicked onAtCircuitClicked = new OnAtCircuitClicked(this.text);
                this.callback.invoke(onAtCircuitClicked);
                return Unit.INSTANCE;
            case 1:
                // Returns the helper's result unchanged instead of Unit.
                return com.onesignal.common.threading.b_2.a(this.text, this.callback);
            default:
                AtCircuitClicked atCircuitClicked = new AtCircuitClicked(this.text);
                this.callback.invoke(atCircuitClicked);
                return Unit.INSTANCE;
        }
    }
}
