/*
 * Parcelable holder of a string and an int. writeToParcel writes the string as field 1 and the int
 * as field 2, between the aw.i_2.u0 call and the aw.i_2.v0 call that receives u0's return value.
 */
package app.appset.id;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdParcel extends uz.a_2 {
   /**
    * Uses the same CardStyle creator class as StringPairParcel, selected here by 1.
    */
   public static final Parcelable.Creator<AppSetIdParcel> CREATOR = new CardStyle(1);
   public final String scope;
   public final int scopeType;

   public AppSetIdParcel(String scope, int scopeType) {
      this.scope = scope;
      this.scopeType = scopeType;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = aw.i_2.u0(20293, parcel);
      aw.i_2.o0(parcel, 1, this.scope, false);
      aw.i_2.t0(parcel, 2, 4);
      parcel.writeInt(this.scopeType);
      aw.i_2.v0(start, parcel);
   }
}
