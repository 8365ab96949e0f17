package app.ui5;

import app.layout.PaddingSpec;

public final class MediumButtonStyle extends ButtonStyle {

   /**
    * Differs from SMALL only in the second and fourth padding values and minHeight.
    */
   public static final MediumButtonStyle MEDIUM = new MediumButtonStyle(new PaddingSpec(18, 8, 18, 8), 40);


   public MediumButtonStyle(PaddingSpec padding, float minHeight) {
      super(padding, minHeight);
   }
}
