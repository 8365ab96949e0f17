/*
 * Holds three fixed int arrays, named tabAttrs, chipAttrs and bottomAttrs, with three, two and two
 * entries.
 */
package app.player6;

public abstract class ThemeAttrs {
   public static final int[] tabAttrs = new int[]{2130969860, 2130969861, 2130969862};
   public static final int[] chipAttrs = new int[]{2130969955, 2130969962};
   public static final int[] bottomAttrs = new int[]{2130968891, 2130969932};
}
