/*
 * Reads float attributes from a TypedArray on behalf of an XML parser. It falls back to a default
 * when the parser lacks the named attribute. Every read ORs the array's changing configurations
 * into config.
 */
package app.vector

import android.content.res.TypedArray
import app.res.XmlAttributes
import app.ui.widgets.EventCategory
import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {
    val buffer =
        EventCategory().apply {
            values = FloatArray(64)
        }

    fun getNamedFloat(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        return array
            .run {
                // The parser, not the TypedArray, decides whether the attribute is present.
                if (XmlAttributes.hasAttribute(xmlParser, name)) {
                    getFloat(index, defaultValue)
                } else {
                    defaultValue
                }
            }.also {
                // Runs even when the default is returned.
                addConfig(array.changingConfigurations)
            }
    }

    fun addConfig(config: Int) {
        // Flags only accumulate. For example, 0x1 followed by 0x4 gives 0x5.
        this.config = this.config or config
    }
}
