/*
 * Lookup table sized to the number of ProfileActionTypes constants, in which slots 1 to 5 hold
 * their own index and all other slots stay 0.
 */
package app.switchmap;

public abstract class ActionTypeOrdinals {
    public static final int[] $SwitchMap$app$switchmap$ProfileActionTypes;

    static {
        // The fixed indices up to 5 need at least six ProfileActionTypes constants for the array
        // to reach them.
        int[] iArr = new int[ProfileActionTypes.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[5] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$switchmap$ProfileActionTypes = iArr;
    }
}
