/*
 * Defines twelve shared instances of one intent-action class that also counts as a UI event. The
 * instances carry no fields, so code can tell them apart only by which constant it holds.
 */
package app.account;

import app.mvi.UiEvent;

public final class ActionVariants extends IntentAction implements UiEvent {
    public static final ActionVariants Eighth;
    public static final ActionVariants Eleventh;
    public static final ActionVariants Fifth;
    public static final ActionVariants First;
    public static final ActionVariants Fourth;
    public static final ActionVariants Ninth;
    public static final ActionVariants Second;
    public static final ActionVariants Seventh;
    public static final ActionVariants Sixth;
    public static final ActionVariants Tenth;
    public static final ActionVariants Third;
    public static final ActionVariants Twelfth;

    static {
        // Neither this class nor IntentAction overrides equals, so each constant equals only
        // itself and a fresh instance never matches any of them.
        First = new ActionVariants();
        Second = new ActionVariants();
        Third = new ActionVariants();
        Fourth = new ActionVariants();
        Fifth = new ActionVariants();
        Sixth = new ActionVariants();
        Seventh = new ActionVariants();
        Eighth = new ActionVariants();
        Ninth = new ActionVariants();
        Tenth = new ActionVariants();
        Eleventh = new ActionVariants();
        Twelfth = new ActionVariants();
    }
}
