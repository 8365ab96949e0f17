/*
 * Builds an int array once at class load, sized to the number of StandingsTab constants. Every
 * slot is zero except index 1, which is set to 1.
 */
package app.results;

import app.navigation.StandingsTab;
import app.standings.StandingsTabCompanion;

// Ordinal lookup table for switches over StandingsTab.
public abstract class TabSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StandingsTab.values().length];
        try {
            StandingsTabCompanion companion = StandingsTab.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
