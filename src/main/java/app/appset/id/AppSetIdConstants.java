/*
 * Declares one feature value, built from "app_set_id" and 1L, and a FEATURES array holding only
 * that value.
 */
package app.appset.id;

public abstract class AppSetIdConstants {
   public static final sz.d_2 APP_SET_ID_FEATURE = new sz.d_2("app_set_id", 1L);
   public static final sz.d_2[] FEATURES;

   static {
      FEATURES = new sz.d_2[]{APP_SET_ID_FEATURE};
   }
}
