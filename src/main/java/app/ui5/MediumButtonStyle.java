/*
 * Medium button size, with padding values 18, 8, 18 and 8 and a minimum height of 40, shared
 * through the MEDIUM singleton.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

public final class MediumButtonStyle extends ButtonStyle {

   public static final MediumButtonStyle MEDIUM = new MediumButtonStyle(composejava.ComposeJava.PaddingValuesDefault(18f, 8f, 18f, 8f, 0), 40);


   public MediumButtonStyle(PaddingValues padding, float minHeight) {
      super(padding, minHeight);
   }
}
