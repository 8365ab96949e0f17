/*
 * Static standings-table constants: a column width of 6, a row height of 12, and a long copied
 * from ThemeColors.tableColor when the class loads.
 */
package app.standings2;

import app.theme2.ThemeColors;

public abstract class StandingsDimens {
  public static final float columnWidth;
  public static final long tableTimeoutMillis;
  public static final float rowHeight;

  static {
    columnWidth = 6;
    rowHeight = 12;
    tableTimeoutMillis = ThemeColors.tableColor;
  }
}
