/*
 * Provides twenty-six singleton FilterEvent values, each of which is both a UiIntent, through
 * BaseFilter, and a UiEvent. The instances have no fields and do not override equals, so they can
 * be told apart only by reference. The static initialiser creates every constant once, when the
 * class is first used.
 */
package app.filters;

import app.mvi.UiEvent;

public final class FilterEvent extends BaseFilter implements UiEvent {

   /**
    * The constants carry no data, so identity is the only thing that separates ITEM_01 from
    * ITEM_26; equals and == both compare references here.
    */
   public static final FilterEvent ITEM_01;
   public static final FilterEvent ITEM_02;
   public static final FilterEvent ITEM_03;
   public static final FilterEvent ITEM_04;
   public static final FilterEvent ITEM_05;
   public static final FilterEvent ITEM_06;
   public static final FilterEvent ITEM_07;
   public static final FilterEvent ITEM_08;
   public static final FilterEvent ITEM_09;
   public static final FilterEvent ITEM_10;
   public static final FilterEvent ITEM_11;
   public static final FilterEvent ITEM_12;
   public static final FilterEvent ITEM_13;
   public static final FilterEvent ITEM_14;
   public static final FilterEvent ITEM_15;
   public static final FilterEvent ITEM_16;
   public static final FilterEvent ITEM_17;
   public static final FilterEvent ITEM_18;
   public static final FilterEvent ITEM_19;
   public static final FilterEvent ITEM_20;
   public static final FilterEvent ITEM_21;
   public static final FilterEvent ITEM_22;
   public static final FilterEvent ITEM_23;
   public static final FilterEvent ITEM_24;
   public static final FilterEvent ITEM_25;
   public static final FilterEvent ITEM_26;
   static {
      // All twenty-six instances are created here at class initialisation; a field that was not
      // assigned here would read as null for every caller.
      ITEM_01 = new FilterEvent();
      ITEM_02 = new FilterEvent();
      ITEM_03 = new FilterEvent();
      ITEM_04 = new FilterEvent();
      ITEM_05 = new FilterEvent();
      ITEM_06 = new FilterEvent();
      ITEM_07 = new FilterEvent();
      ITEM_08 = new FilterEvent();
      ITEM_09 = new FilterEvent();
      ITEM_10 = new FilterEvent();
      ITEM_11 = new FilterEvent();
      ITEM_12 = new FilterEvent();
      ITEM_13 = new FilterEvent();
      ITEM_14 = new FilterEvent();
      ITEM_15 = new FilterEvent();
      ITEM_16 = new FilterEvent();
      ITEM_17 = new FilterEvent();
      ITEM_18 = new FilterEvent();
      ITEM_19 = new FilterEvent();
      ITEM_20 = new FilterEvent();
      ITEM_21 = new FilterEvent();
      ITEM_22 = new FilterEvent();
      ITEM_23 = new FilterEvent();
      ITEM_24 = new FilterEvent();
      ITEM_25 = new FilterEvent();
      ITEM_26 = new FilterEvent();
   }
}
