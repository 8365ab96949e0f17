/*
 * Parcelable subtype that adds one shared String constant, NULL, for its implementers.
 */
package app.parcel2;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
