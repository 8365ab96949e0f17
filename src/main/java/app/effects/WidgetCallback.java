/*
 * Zero-argument callback whose generic fields hold different things per variant, so each
 * constructor fixes the variant and invoke casts the fields back to match. Variant 0 reads two
 * text states and two checkbox states and passes them to a registration callback as a
 * RegisterEvent. Variant 1 starts a TimingView at most once, guarded by a boolean state. Variant 2
 * builds a moments widget from a layout, a style, a text and an item list, and returns that
 * widget.
 */
package app.effects;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.blaze.moments.MomentsWidgetFactory;
import app.moments2.BlazeCtaDelegate;

import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;
import com.fennovex.timinglibrary.ui.view.timing.TimingView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetCallback implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The only field typed as MutableState: it holds the first text for variant 0, the started
     * flag for variant 1, and the state handed to the CTA delegate for variant 2.
     */
    public final MutableState state;

    public WidgetCallback(BlazeWidgetLayout layout, BlazeIxneRenStyle style, String text, List items, MutableState state) {
        this.variant = 2;
        this.first = layout;
        this.second = style;
        this.third = text;
        this.fourth = items;
        this.state = state;
    }

    /**
     * Field order differs from the parameters: the second string goes to third, the third string
     * to fourth, and the TimingView state to second, which is where invoke reads them.
     */
    public WidgetCallback(String first, String second, String third, MutableState started, MutableState timingView) {
        this.variant = 1;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.state = started;
        this.second = timingView;
    }

    public WidgetCallback(Function1 onRegister, MutableState firstText, MutableState secondText, MutableState firstChecked, MutableState secondChecked) {
        this.variant = 0;
        this.first = onRegister;
        this.state = firstText;
        this.second = secondText;
        this.third = firstChecked;
        this.fourth = secondChecked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) first;
                State observedState = (MutableState) second;
                State observedState2 = (MutableState) third;
                State observedState3 = (MutableState) fourth;
                String str = (String) mutableState.getValue();
                String str2 = (String) observedState.getValue();
                boolean booleanValue = ((Boolean) observedState2.getValue()).booleanValue();
                boolean booleanValue2 = ((Boolean) observedState3.getValue()).booleanValue();
                function1.invoke(new RegisterEvent(str, str2, booleanValue, booleanValue2));
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) first;
                String str4 = (String) third;
                String str5 = (String) fourth;
                State observedState4 = (MutableState) second;
                // Runs the start only while the flag is false, then sets it to true even when the
                // view is still null, so a later call does not retry.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    TimingView timingView = (TimingView) observedState4.getValue();
                    if (timingView != null) {
                        timingView.start(str3, str4, str5);
                    }
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // Returns the created widget instead of Unit, with the state wrapped in a
                // BlazeCtaDelegate using code 1.
                return MomentsWidgetFactory.create((BlazeWidgetLayout) first, (BlazeIxneRenStyle) second, (String) third, (List) fourth, new BlazeCtaDelegate(mutableState, 1));
        }
    }
}
