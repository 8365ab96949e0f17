package app.ui5;

import app.layout.PaddingSpec;

/**
 * Padding and minimum height shared by the button size presets.
 */
public abstract class ButtonStyle {

   public final float minHeight;
   public final PaddingSpec padding;


   public ButtonStyle(PaddingSpec padding, float minHeight) {
      this.padding = padding;
      this.minHeight = minHeight;
   }
}
