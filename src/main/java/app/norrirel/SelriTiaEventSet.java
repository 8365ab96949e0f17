/*
 * Nine shared events, created once in the static block when the class first loads. Neither this
 * class nor SelriTiaEvent overrides equals, so each instance equals only itself. A freshly built
 * instance would therefore match none of the nine, and callers must use these fields.
 */
package app.norrirel;

// Distinct events told apart by identity
public final class SelriTiaEventSet extends SelriTiaEvent {
    public static final SelriTiaEventSet FIRST;
    public static final SelriTiaEventSet SECOND;
    public static final SelriTiaEventSet THIRD;
    public static final SelriTiaEventSet FOURTH;
    public static final SelriTiaEventSet FIFTH;
    public static final SelriTiaEventSet SIXTH;
    public static final SelriTiaEventSet SEVENTH;
    public static final SelriTiaEventSet EIGHTH;
    public static final SelriTiaEventSet NINTH;

    static {
        FIRST = new SelriTiaEventSet();
        SECOND = new SelriTiaEventSet();
        THIRD = new SelriTiaEventSet();
        FOURTH = new SelriTiaEventSet();
        FIFTH = new SelriTiaEventSet();
        SIXTH = new SelriTiaEventSet();
        SEVENTH = new SelriTiaEventSet();
        EIGHTH = new SelriTiaEventSet();
        NINTH = new SelriTiaEventSet();
    }
}
