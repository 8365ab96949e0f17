/*
 * Switch lookup table for SessionType, filled once in the static initialiser.
 */
package app.event;

public abstract class SessionTypeSwitchMap {

    public static final int[] $SwitchMap$app$event$SessionType;

    static {
        // indices are the ordinals of SessionType
        int[] arr = new int[SessionType.values().length];
        try {
            arr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$event$SessionType = arr;
    }
}
