package com.ixsafen.fenrinex.extentions

import android.os.Parcel
import android.os.Parcelable

/** A copy of the object made through its parcel, so that changes to either don't reach the other. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> T.blazeDeepCopy(): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(this::class.java.classLoader) as T
    } finally {
        parcel.recycle()
    }
}
