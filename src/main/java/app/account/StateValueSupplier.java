/*
 * When invoked, computes a value from two observable mutable values, with an integer variant
 * choosing the rule: password validity, an item list, a stream title, or tearing down a timing
 * view. Variants 1 and 2 write their result back into the first value, so it acts as a cache that
 * later calls fall back to. The default variant uses the first value as a one-shot flag.
 */
package app.account;

import com.fennovex.timinglibrary.ui.view.timing.TimingView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import app.collections.NoItems;

import app.flow.SwitchLambda2;

import app.items.ItemDetails;
import app.items.ItemDetailsKt;
import app.items.ItemValue;

import rennovan.NavigationLambda;

import app.seq.SequenceOps;

import app.ui.util.MutableValue;
import app.ui.util.ObservedState;

public final class StateValueSupplier implements Function0 {
    /**
     * Rule selector: 0 validity, 1 item list, 2 title, and any other value the timing teardown.
     */
    public final int variant;
    public final MutableValue firstState;
    public final MutableValue secondState;

    public StateValueSupplier(MutableValue mutableValue, MutableValue mutableValue2, int i) {
        this.variant = i;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        ObservedState second = this.secondState;
        MutableValue first = this.firstState;
        switch (this.variant) {
            case 0: {
                boolean valid;
                // Validation runs only when the second flag is true or the text is non-empty, so
                // empty text with the flag false counts as valid; for example "" with false yields
                // true.
                if ((Boolean) second.getValue() || ((CharSequence) first.getValue()).length() != 0) {
                    Regex pattern = PasswordValidator.PATTERN;
                    valid = PasswordValidator.isValid((String) first.getValue());
                } else {
                    valid = true;
                }
                return valid;
            }
            case 1: {
                // A non-empty cached list is returned unchanged only while no item details are
                // present.
                if (!((List) first.getValue()).isEmpty()) {
                    ItemValue itemValue = (ItemValue) second.getValue();
                    if ((itemValue != null ? itemValue.details : null) == null) {
                        return (List) first.getValue();
                    }
                }
                ItemValue itemValue = (ItemValue) second.getValue();
                List list;
                ItemDetails itemDetails;
                if (itemValue != null && (itemDetails = itemValue.details) != null) {
                    // Builds the list from the details by filtering its items, converting them and
                    // collecting the results.
                    list = SequenceOps.collect(SequenceOps.convert(SequenceOps.select(ItemDetailsKt.toItems(itemDetails), new NavigationLambda(18)), new SwitchLambda2(11)));
                } else {
                    list = NoItems.INSTANCE;
                }
                // Stores the new list, or the empty NoItems list when there are no details, so the
                // next call without details returns the stored value.
                first.setValue(list);
                return list;
            }
            case 2: {
                ItemValue itemValue = (ItemValue) second.getValue();
                if (itemValue != null) {
                    ItemDetails itemDetails = itemValue.details;
                    if (itemDetails != null) {
                        result = itemDetails.streamTitle;
                    }
                }
                // With no title from the details, the last stored title is returned; a title that
                // is found replaces the stored one.
                if (result == null) {
                    result = (String) first.getValue();
                } else {
                    first.setValue(result);
                }
                return result;
            }
            default:
                // Runs only while the flag is true and then sets it to false, so a repeat call
                // does nothing; stop runs before destroy, and a null view skips both.
                if ((Boolean) first.getValue()) {
                    TimingView timingView = (TimingView) second.getValue();
                    if (timingView != null) {
                        timingView.stop();
                    }
                    TimingView timingView2 = (TimingView) second.getValue();
                    if (timingView2 != null) {
                        timingView2.destroy();
                    }
                    first.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
