/*
 * Unchecked exception whose message is the given text followed by the parcel's current position
 * and size, for example "Bad Parcel: pos=12 size=40".
 */
package app.parcel2;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(Parcel parcel, String str) {
        super(new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length()).append(str).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }
}
