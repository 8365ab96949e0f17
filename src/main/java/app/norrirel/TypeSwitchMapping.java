/*
 * Builds lookup tables once, when the class loads, that map enum ordinals to switch case numbers.
 * Ordinal 0 maps to case 1, ordinal 1 maps to case 2, and any other ordinal maps to 0.
 */
package app.norrirel;

import app.event.EventStatus;

// Ordinal tables for switches over these enums
public abstract class TypeSwitchMapping {
    public static final int[] $SwitchMap$app$event$EventStatus;

    static {
        int[] statusMapping = new int[EventStatus.values().length];
        // Each entry sits inside its own try, so a missing enum constant leaves that slot at 0
        // instead of failing class loading.
        try {
            statusMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EventStatus live = EventStatus.Live;
            statusMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$event$EventStatus = statusMapping;
        int[] itemTypeMapping = new int[SelriTiaItemType.values().length];
        try {
            itemTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SelriTiaItemType selriTia = SelriTiaItemType.LIVE_BLOG;
            itemTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
