/*
 * Switch lookup table for EventType, filled once in the static initialiser.
 */
package app.event;

public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$app$event$EventType;

    static {
        // indices are the ordinals of EventType
        int[] arr = new int[EventType.values().length];
        try {
            arr[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$event$EventType = arr;
    }
}
