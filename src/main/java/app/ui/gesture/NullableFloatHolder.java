/*
 * Holds one mutable Float that may be null, so a changing value can be shared by reference.
 */
package app.ui.gesture;

public final class NullableFloatHolder {
    public Float value;
}
