/*
 * Round-trips a `MotoGpFilter` through kotlinx JSON using its generated serializer. One label is
 * built from a string resource id and the other from plain text. After decoding, `value` must
 * still give the resource id for the first and the text for the second.
 */
package app.placeholder

import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TextValueSerializerTest {
    @Test
    fun filterLabelsKeepTheirTextOrStringResourceThroughSerialization() {
        val byResource = MotoGpFilter(id = "2024", name = TextValue(resId = R.string.app_name), collapsedName = TextValue(text = "24"))
        val decoded = Json.decodeFromString(MotoGpFilter.serializer(), Json.encodeToString(MotoGpFilter.serializer(), byResource))
        assertEquals(R.string.app_name, decoded.name.value)
        assertEquals("24", decoded.collapsedName.value)
    }
}
