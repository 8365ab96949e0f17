/*
 * Carries a modal's outcome through a Parcel. It holds the origin route, a nested Parcelable
 * payload and a key.
 */
package app.modal.feature

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedParcelableCreator

data class ModalFeatureResult(
    val originRoute: String,
    val data: CollectorScope,
    val key: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reader must take the fields back in this same order: string, parcelable, then string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originRoute)
        dest.writeParcelable(data, flags)
        dest.writeString(key)
    }

    companion object {
        // shared creator, picked by its index
        @JvmField
        val CREATOR: Parcelable.Creator<ModalFeatureResult> = IndexedParcelableCreator(12)
    }
}
