package app.results3;

import app.event.EventType;
import app.event.EventTypeCompanion;

public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$app$event$EventType;

    // Ordinal table for switches over EventType; entries missing at runtime are skipped.
    static {
        int[] is = new int[EventType.values().length];
        try {
            EventTypeCompanion companion = EventType.Companion;
            // Only slot 2 is filled, with case 1. EventType must have at least three constants, or
            // this index throws.
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$event$EventType = is;
    }
}
