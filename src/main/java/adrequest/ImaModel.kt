/*
 * Sends an ad tag, an optional ad provider and a string context map through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in exactly that
 * order, so both sides must change together.
 */
package adrequest

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdProvider
import com.ixsafen.fenrinex.utils.BlazeParcelable

data class ImaModel(
    val tag: String,
    val adProvider: BlazeAdProvider?,
    val context: Map<String, String>,
) : BlazeParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = with(dest) {
        writeString(tag)

        // The provider is written as a 0/1 presence flag, followed by the enum name only when
        // present, and the reader checks the same flag.
        if (adProvider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(adProvider.name)
        }

        // The map is written with its size first and then the pairs; for example {a=1, b=2} writes
        // 2, a, 1, b, 2.
        writeInt(context.size)
        context.forEach {
            writeString(it.key)
            writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ImaModel> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel) =
                    ImaModel(
                        source.readString()!!,
                        adProvider =
                            if (source.readInt() == 0) {
                                null
                            } else {
                                // valueOf throws IllegalArgumentException if the stored name
                                // matches no BlazeAdProvider constant.
                                BlazeAdProvider.valueOf(source.readString()!!)
                            },
                        context =
                            source.readInt().let { contextSize ->
                                LinkedHashMap<String?, String?>(contextSize)
                                    .apply {
                                        for (i in 0 until contextSize) {
                                            // The key is read before the value, matching the write
                                            // order, and LinkedHashMap keeps the written entry
                                            // order.
                                            put(source.readString(), source.readString())
                                        }
                                    }
                            } as Map<String, String>,
                    )

                override fun newArray(size: Int) = arrayOfNulls<ImaModel?>(size)
            }
    }
}
