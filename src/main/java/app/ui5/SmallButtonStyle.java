package app.ui5;

import app.layout.PaddingSpec;

public final class SmallButtonStyle extends ButtonStyle {

   /**
    * Smallest preset, with a 32 minimum height. PreviewParameters lists it as "small".
    */
   public static final SmallButtonStyle SMALL = new SmallButtonStyle(new PaddingSpec(18, 4, 18, 4), 32);


   public SmallButtonStyle(PaddingSpec padding, float minHeight) {
      super(padding, minHeight);
   }
}
