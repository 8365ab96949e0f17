/*
 * Base type for button size styles, pairing content padding with a minimum height; each subclass
 * exposes one fixed instance.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ButtonStyle {

   public final float minHeight;
   public final PaddingValues padding;


   public ButtonStyle(PaddingValues padding, float minHeight) {
      this.padding = padding;
      this.minHeight = minHeight;
   }
}
