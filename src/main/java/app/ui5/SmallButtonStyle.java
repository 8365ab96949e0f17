/*
 * Small button size, with padding values 18, 4, 18 and 4 and a minimum height of 32, shared
 * through the SMALL singleton.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

public final class SmallButtonStyle extends ButtonStyle {

   public static final SmallButtonStyle SMALL = new SmallButtonStyle(composejava.ComposeJava.PaddingValuesDefault(18f, 4f, 18f, 4f, 0), 32);


   public SmallButtonStyle(PaddingValues padding, float minHeight) {
      super(padding, minHeight);
   }
}
