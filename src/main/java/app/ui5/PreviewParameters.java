/*
 * Builds three label-to-value maps for previews, covering enabled states, leading content variants
 * and button sizes. Each map is created once, when the class is initialised.
 */
package app.ui5;

import com.fennovex.officialmotogp.R;

import kotlin.Pair;

import app.maps.PairMaps;

public abstract class PreviewParameters {

   public static final Object ENABLED_OPTIONS;
   public static final Object LEADING_OPTIONS;
   public static final Object SIZE_OPTIONS;
   static {
      Pair[] pairs = new Pair[]{
         new Pair("enabled", Boolean.TRUE),
         new Pair("disabled", Boolean.FALSE)
      };
      ENABLED_OPTIONS = PairMaps.mapOf(pairs);
      // The "no lead" entry maps to null, so any code that reads LEADING_OPTIONS must accept a
      // missing leading value.
      pairs = new Pair[]{
         new Pair("no lead", null),
         new Pair("leading icon", UiComponentsKt.toNullableComposable(R.drawable.ic_add)),
         new Pair("leading content", ComposableConstants.NO_CONTENT)
      };
      LEADING_OPTIONS = PairMaps.mapOf(pairs);
      pairs = new Pair[]{
         new Pair("small", SmallButtonStyle.SMALL),
         new Pair("medium", MediumButtonStyle.MEDIUM)
      };
      SIZE_OPTIONS = PairMaps.mapOf(pairs);
   }
}
