/*
 * Linear gradient element with x1, y1, x2 and y2 lengths, named linearGradient.
 */
package svg;

public final class LinearGradient2 extends Gradient {
    public Length x1;
    public Length x2;
    public Length y1;
    public Length y2;

    @Override
    public final String elementName() {
        return "linearGradient";
    }
}
