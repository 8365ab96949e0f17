/*
 * Parcelable holding two strings, namespace and value. writeToParcel writes them as fields 1 and
 * 2, in that order, between aw.i_2.u0 and the v0 call that is given u0's result.
 */
package app.appset.id;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends uz.a_2 {
   /**
    * Uses the same CardStyle creator class as AppSetIdParcel, selected here by 0.
    */
   public static final Parcelable.Creator<StringPairParcel> CREATOR = new CardStyle(0);
   public final String namespace;
   public final String value;

   public StringPairParcel(String namespace, String value) {
      this.namespace = namespace;
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = aw.i_2.u0(20293, parcel);
      aw.i_2.o0(parcel, 1, this.namespace, false);
      aw.i_2.o0(parcel, 2, this.value, false);
      aw.i_2.v0(start, parcel);
   }
}
