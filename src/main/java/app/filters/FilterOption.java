/*
 * Ten field-less singleton options that extend BaseOption, each created once in the static
 * initialiser and compared only by reference.
 */
package app.filters;

public final class FilterOption extends BaseOption {

   public static final FilterOption OPTION_01;
   public static final FilterOption OPTION_02;
   public static final FilterOption OPTION_03;
   public static final FilterOption OPTION_04;
   public static final FilterOption OPTION_05;
   public static final FilterOption OPTION_06;
   public static final FilterOption OPTION_07;
   public static final FilterOption OPTION_08;
   public static final FilterOption OPTION_09;
   public static final FilterOption OPTION_10;

   static {
      // Instances are built in field order when the class is initialised; ProviderSwitch returns
      // several of them from its cases.
      OPTION_01 = new FilterOption();
      OPTION_02 = new FilterOption();
      OPTION_03 = new FilterOption();
      OPTION_04 = new FilterOption();
      OPTION_05 = new FilterOption();
      OPTION_06 = new FilterOption();
      OPTION_07 = new FilterOption();
      OPTION_08 = new FilterOption();
      OPTION_09 = new FilterOption();
      OPTION_10 = new FilterOption();
   }
}
